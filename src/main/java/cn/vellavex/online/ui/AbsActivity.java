/*
 * Base activity that fixes the startup order for its subclasses and adds helpers for starting
 * other activities. onCreate passes any Intent extras to getBundleExtras, inflates the layout from
 * getLayoutId, then calls onBindView, initView, initData and initListener in that order.
 */
package cn.vellavex.online.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class AbsActivity extends AppCompatActivity {

  public abstract @LayoutRes int getLayoutId();

  public void onBindView(){

  }

  public abstract void initView();

  public abstract void initData();

  public abstract void initListener();

  public static final String COMMON_TAG = "CommonActivity";
  /**
   * Set to this in onCreate, so it is null until onCreate runs.
   */
  public AbsActivity activity;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity = this;
    // getBundleExtras runs before setContentView, so overrides must not look up views; it is
    // skipped entirely when the Intent carries no extras.
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      getBundleExtras(extras);
    }

    setContentView(getLayoutId());
    onBindView();

    initView();
    initData();
    initListener();
  }

  public void readyGo(Class<?> clazz, Bundle bundle) {
    Intent intent = new Intent(this, clazz);
    if (bundle != null) {
      intent.putExtras(bundle);
    }
    startActivity(intent);
  }

  public void readyGoThenKill(Class<?> clazz) {
    readyGoThenKill(clazz, null);
  }

  /**
   * Starts the target first, then finishes this activity so it leaves the back stack.
   */
  public void readyGoThenKill(Class<?> clazz, Bundle bundle) {
    readyGo(clazz, bundle);
    finish();
  }

  public void getBundleExtras(Bundle extras) {

  }
}
