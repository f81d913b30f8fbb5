/*
 * Lists payment methods from a list of recharge beans and marks at most one of them as selected.
 * The caller picks a row with setSelect, which stores both the index and the bean and then redraws
 * the list; getView shows the check mark only on that index. One payment id also shows the user's
 * current balance and, when the constructor was told the balance is short, a warning line.
 * getSelectBean hands the chosen bean back to the caller.
 */
package cn.lanvoza.zhongjunmall.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanvoza.zhongjunmall.R;
import cn.lanvoza.zhongjunmall.bean.response.PersRechargeBean;
import cn.lanvoza.zhongjunmall.utils.UserInfoManager;

import com.squareup.picasso.Picasso;

import java.util.List;

public class PaymentAdapter extends BaseAdapter {
    private Context context;
    private List<PersRechargeBean> datas;
    private PersRechargeBean selectBean;
    private boolean check = false;
    private boolean balanceEnough;// 是否余额充足
    /**
     * -1 means nothing is chosen, so no row shows the check mark until setSelect succeeds.
     */
    private int selectIndex = -1;

    public PaymentAdapter(Context context, List<PersRechargeBean> datas, boolean balanceEnough) {
        this.context = context;
        this.datas = datas;
        this.balanceEnough = balanceEnough;
    }


    @Override
    public int getCount() {
        return datas != null ? datas.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return datas != null ? datas.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return datas != null ? position : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_type, null);
        ImageView iv_pay = view.findViewById(R.id.iv_payment_type);// 支付图标
        TextView tv_pay_type = view.findViewById(R.id.tv_payment_name);// 支付名称
        TextView tv_balance = view.findViewById(R.id.tv_balance);// 商城付余额
        TextView tvDes = view.findViewById(R.id.tv_des);// 余额不足提示

        // Only payId 22 shows the balance from UserInfoManager and the shortfall hint; every other
        // method hides both views.
        if ((datas.get(position).getPayId() == 22)) {
            tv_pay_type.setText(datas.get(position).getPayName());
            tv_balance.setVisibility(View.VISIBLE);
            tv_balance.setText("（余额￥：" + UserInfoManager.getUserInfo().getBala() + "）");
            // balanceEnough is fixed at construction, so the hint only changes if a new adapter is
            // built.
            tvDes.setVisibility(balanceEnough ? View.GONE : View.VISIBLE);
        } else {
            tv_pay_type.setText(datas.get(position).getPayName());
            tv_balance.setVisibility(View.GONE);
            tvDes.setVisibility(View.GONE);
        }
        ImageView iv = view.findViewById(R.id.iv_right_checked);//选中标志
        // Redrawn after each setSelect through notifyDataSetChanged, which moves the mark to the
        // new row.
        iv.setVisibility(position == selectIndex?View.VISIBLE:View.GONE);

        // Rows with an image URL load it through Picasso, with the default bank icon as
        // placeholder and on error; rows without one show the default icon directly.
        if (!TextUtils.isEmpty(datas.get(position).getPayImg())) {
            Picasso.get().load(datas.get(position).getPayImg()).placeholder(R.drawable.ic_default_bank).error(R.drawable.ic_default_bank).into(iv_pay);
        } else {
            Picasso.get().load(R.drawable.ic_default_bank).into(iv_pay);
        }


        return view;
    }

    public void setSelect(int index) {
        // Ignores a repeat of the current index and any index at or past the list size, so
        // selectBean and selectIndex change together. With three rows, setSelect(3) does nothing
        // and setSelect(1) marks the second row.
        if (index!=selectIndex&&datas!=null&&datas.size()>index){
            selectBean = datas.get(index);
            selectIndex = index;
            notifyDataSetChanged();
        }
    }

    /**
     * Null until the first setSelect call that is accepted.
     */
    public PersRechargeBean getSelectBean() {
        return selectBean;
    }
}
