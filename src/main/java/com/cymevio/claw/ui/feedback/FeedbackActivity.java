/*
 * Help and feedback screen: it shows a fixed layout under its title, and its two click handlers
 * each open a web page in BrowserActivity, one for customer service chat and one for the feedback
 * form.
 */
package com.cymevio.claw.ui.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.gallania.base.BaseActivity;
import com.cymevio.claw.R;
import com.cymevio.claw.databinding.FeedbackBinding;
import com.cymevio.claw.ui.web.BrowserActivity;
import com.cymevio.claw.utils.AppConstants;

/**
 * 反馈与帮助
 */
public class FeedbackActivity extends BaseActivity<FeedbackBinding> {
  /**
   * Opens the screen with no extras, which matches checkData accepting any state.
   */
  public static void start(Context context) {
    context.startActivity(new Intent(context, FeedbackActivity.class));
  }

  @Override
  protected boolean checkData(Bundle savedInstanceState) {
    return true;
  }

  @Override
  protected int requestLayoutId() {
    return R.layout.activity_report_help;
  }

  @Override
  protected void setViewData(Bundle savedInstanceState) {
    setTitle(R.string.activity_feed_back_title);
  }

  /**
   * These public handlers take a View, the signature a layout onClick attribute calls by name, so
   * renaming them means updating the layout.
   */
  public void OnClickContactServer(View view) {
    BrowserActivity.start(this, "https://www.sobot.com/chat/h5/index.html?sysNum=YOUR_SOBOT_SYS_NUM&source=2");
  }

  public void OnClickFeedback(View view) {
    BrowserActivity.start(this, AppConstants.WebUrls.FEEDBACK_URL);
  }


}
