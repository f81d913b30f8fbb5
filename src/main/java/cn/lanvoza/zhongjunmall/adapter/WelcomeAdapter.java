/*
 * Pages through a fixed series of guide images in a ViewPager. Each page is one full-size
 * ImageView, created when the pager asks for it and removed when the pager drops it. Tapping the
 * last image starts MainActivity, stores the app version under welcome_version and closes the
 * hosting WelcomeActivity with a fade.
 */
package cn.lanvoza.zhongjunmall.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.ui.MainActivity;
import cn.lanvoza.zhongjunmall.ui.WelcomeActivity;
import cn.lanvoza.zhongjunmall.utils.SharedPrefrencesUtils;

import com.telmevan.develop.util.NetUtils;

/**
 *
 * ClassFunction: 欢迎界面的Adapter
 */
public class WelcomeAdapter extends PagerAdapter {
	int[] guideImages = {R.drawable.guide1, R.drawable.guide2, R.drawable.guide3, R.drawable.guide4,
			R.drawable.guide5};
	private Context context;

	public WelcomeAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return guideImages.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the ImageView itself as the page key, so an identity comparison
		// is enough.
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(guideImages[position]);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// The position travels with the view, so the click handler can tell which page was tapped.
		imageView.setTag(position);// 设置图片对应的Tag
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Integer index = (Integer) v.getTag();// 获得图片对应的Tag
				// With five images only index 4 acts; taps on the earlier pages do nothing.
				if (index == guideImages.length - 1) {// 判断是否是最后一张图片
					// Requires the adapter to be built with a WelcomeActivity context; any other
					// context makes this cast throw ClassCastException.
					WelcomeActivity mainGuide = (WelcomeActivity) context;
					Intent intent = new Intent();
					intent.setClass(context, MainActivity.class);
					context.startActivity(intent);
					SharedPrefrencesUtils.putShardPreferenceValue("welcome_version",
							NetUtils.getAppVersionName(context));//版本号
					mainGuide.finish();
					// Called right after finish, so the closing transition uses the system fade
					// animations.
					mainGuide.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
				}
			}
		});

		container.addView(imageView);
		return imageView;
	}
}
