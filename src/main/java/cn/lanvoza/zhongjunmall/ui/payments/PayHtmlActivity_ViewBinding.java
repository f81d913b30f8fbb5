/*
 * Stores PayHtmlActivity's WebView, looked up by id under the given root, in its webView field and
 * clears it in unbind(). Binding throws if the view is missing or is not a WebView, and unbinding
 * twice throws.
 */
package cn.lanvoza.zhongjunmall.ui.payments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lanvoza.zhongjunmall.R;

/**
 * Binds PayHtmlActivity's views by id. unbind() undoes it.
 */
public class PayHtmlActivity_ViewBinding implements Unbinder {
  private PayHtmlActivity target;

  @UiThread
  public PayHtmlActivity_ViewBinding(final PayHtmlActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayHtmlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
