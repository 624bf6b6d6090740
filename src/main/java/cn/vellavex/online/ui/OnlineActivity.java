/*
 * Hosts a full-screen WebView page built from OnlineConfig values and per-user extras, and bridges
 * the page's image uploads to the camera or gallery. Startup runs through AbsActivity:
 * getBundleExtras stores the channel, initializes OnlineConfig and fetches onlineData, initView
 * configures the WebView, and initData builds the query URL and loads it. Pending upload callbacks
 * live in uploadMessage and uploadMessageArray. A picker result comes back in onActivityResult,
 * where array-style requests are re-encoded to JPEG files of at most 248 KiB where possible and
 * returned as content URIs, and each callback is cleared after one answer.
 */
package cn.vellavex.online.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Browser;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import model.OnlineData;

import cn.vellavex.h5lib.download.DownloadProvider;
import cn.vellavex.ttlib.R;
import cn.vellavex.util.LogUtil;

import config.OnlineConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import store.AdvertStore;

public class OnlineActivity extends AbsActivity {

  public static final String ONLINE_TAG = "OnlineActivity";

  public static final String USER_ID = "user_id";
  public static final String KEY_USER_NICKNAME = "user_nickname";
  public static final String KEY_USER_AVATAR = "user_avatar";
  public static final String KEY_APP_CHANNEL = "app_channel";

  public ProgressBar progressBar;
  public WebView webView;
  public String url;
  public StringBuilder urlBuilder;
  public String channel;
  public OnlineData onlineData;
  /**
   * Pending single-URI upload callback; answered once, then nulled, in onActivityResult or
   * CancelListener.
   */
  public ValueCallback<Uri> uploadMessage;
  /**
   * Pending multi-URI callback stored by onShowFileChooser; handleFileChooserResult or
   * CancelListener answers it once and nulls it.
   */
  public ValueCallback<Uri[]> uploadMessageArray;
  /**
   * Output URI handed to the camera by openCamera; used as the result when the camera returns
   * RESULT_OK with no Intent.
   */
  public Uri cameraImageUri;
  /**
   * One request code is shared by camera and gallery, so both results take the same path in
   * onActivityResult.
   */
  public final int fileChooserRequestCode = 0x1;

  /**
   * Answers any pending callback with null when the chooser dialog is dismissed, so the page's
   * file input is released instead of waiting; nulling the field stops a later result from
   * answering a second time.
   */
  public class CancelListener implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialog) {
      if (uploadMessage != null) {
        uploadMessage.onReceiveValue(null);
        uploadMessage = null;
      }
      if (uploadMessageArray != null) {
        uploadMessageArray.onReceiveValue(null);
        uploadMessageArray = null;
      }
    }
  }

  /**
   * Item 0 of the dialog is the camera; any other index opens the gallery.
   */
  private void onChooserChoice(DialogInterface dialog, int which) {
    if (which == 0) {
      openCamera();
    } else {
      openFileChooser();
    }
  }

  /**
   * Same as startWithChannel with a null channel, which getBundleExtras replaces with its default
   * because Bundle.getString returns the default for a null value too.
   */
  public static void start(Activity activity, String avatarUrl, String nickname, String userId) {
    startWithChannel(activity, avatarUrl, nickname, userId, null);
  }

  public static void startWithChannel(Activity activity, String avatarUrl, String nickname,
      String userId, String channel) {
    Intent intent = new Intent(activity, OnlineActivity.class);
    intent.putExtra(KEY_USER_AVATAR, avatarUrl);
    intent.putExtra(USER_ID, userId);
    intent.putExtra(KEY_USER_NICKNAME, nickname);
    intent.putExtra(KEY_APP_CHANNEL, channel);
    activity.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.tt_web_activity_online;
  }

  @Override
  public void initView() {
    // Lets the layout draw under a transparent status bar while keeping the status bar icons dark.
    getWindow().getDecorView()
        .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置系统UI元素的可见性
    getWindow().setStatusBarColor(getColor(android.R.color.transparent));
    webView = findViewById(R.id.it_webview);
    progressBar = findViewById(R.id.progress_bar);
    initWebView();

  }

  /**
   * Runs from AbsActivity.onCreate before setContentView, so it must not touch views; any missing
   * extra falls back to the default given here. onlineData is assigned only here, and AbsActivity
   * calls this only when the Intent has extras.
   */
  @Override
  public void getBundleExtras(Bundle extras) {
    String userAvatar = extras.getString(KEY_USER_AVATAR, "https://resource.example/chat/imgs/ic_yonghu.png");
    String userid = extras.getString(USER_ID, "");
    String userName = extras.getString(KEY_USER_NICKNAME,"default_user");
    channel = extras.getString(KEY_APP_CHANNEL, "huawei");
    // 获取参数
    StringBuilder builder =new StringBuilder();
    builder.append("getBundleExtras(), avatar = ").append(userAvatar)
        .append("; user_id = ").append(userid)
        .append("; nickname = ").append(userName);
    // OnlineConfig must be initialized here, before initUrl reads userId, packageName and appKey
    // from it.
    OnlineConfig.init(activity.getApplicationContext(), userAvatar,userName,userid);

    onlineData = AdvertStore.getOnlineData();


    builder =new StringBuilder();
    builder.append("getBundleExtras(), OnlineData ; ").append(onlineData.toString());
  }

  @Override
  public void initData() {
    // initData runs after initView, so webView already exists when initUrl loads the page.
    initUrl();
  }

  @Override
  public void initListener() {

  }

  /**
   * Re-encodes each picked image as JPEG, starting at quality 100 and lowering it by 10 until the
   * bytes fit in 248 KiB; for example 400 KiB at 100 and 230 KiB at 90 stops at 90. Each result is
   * written to a new timestamp-named file in the app's DCIM files directory and returned as a
   * FileProvider URI. A null input yields an empty array, and a URI that fails to open, decode or
   * write is caught and skipped, so the output can be shorter than the input.
   */
  public Uri[] compressImages(Uri[] uriArr) {
    List<Uri> uriList = new ArrayList<>();
    if (uriArr != null) {
      ContentResolver resolver = getApplication().getContentResolver();
      for (Uri uri : uriArr) {
        try {
          Bitmap bitmap = BitmapFactory.decodeStream(resolver.openInputStream(uri));

          int options = 100;
          ByteArrayOutputStream baos = new ByteArrayOutputStream();
          // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
          bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
          // 循环判断压缩后图片是否超过标准大小,如果大小大于标准大小，则进行压缩
          while (baos.toByteArray().length > 248 * 1024 && options > 0) {
            baos.reset();// 重置baos即清空baos
            options -= 10;// 每次都减少10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
          }
          byte[] compressData = baos.toByteArray();
          File imageFile = new File(this.getExternalFilesDir(Environment.DIRECTORY_DCIM), System.currentTimeMillis() + ".JPEG");

          FileOutputStream outputStream = new FileOutputStream(imageFile);
          outputStream.write(compressData);
          // 把缓存数据flush到文件里
          outputStream.flush();
          outputStream.close();

          // Returned as a content URI under DownloadProvider's authority rather than as a file
          // URI.
          Uri result = androidx.core.content.FileProvider
              .getUriForFile(activity, DownloadProvider.getAuthority(activity), imageFile);
          uriList.add(result);


        } catch (Exception fe) {
          fe.printStackTrace();
        }
      }
    }
    return uriList.toArray(new Uri[0]);
  }

  /**
   * Loads nothing and only logs a warning unless userId, packageName and appKey are all non-empty.
   * Otherwise it appends the query parameters in a fixed order to baseUrl, as in
   * baseUrl?user_id=...&device_id=..., taking channel and the onlineData fields stored by
   * getBundleExtras; each value is appended as-is, and android_req_permission is always 1.
   */
  public final void initUrl() {
    if (!TextUtils.isEmpty(OnlineConfig.userId) && !TextUtils.isEmpty(OnlineConfig.packageName)
        && !TextUtils.isEmpty(OnlineConfig.appKey)) {

      urlBuilder = new StringBuilder(OnlineConfig.baseUrl);
      urlBuilder.append("?")
          .append("user_id=").append(OnlineConfig.userId).append("&")
          .append("device_id=").append(OnlineConfig.deviceId).append("&")
          .append("nickname=").append(OnlineConfig.nickname).append("&")
          .append("package_name=").append(OnlineConfig.packageName).append("&")
          .append("app_name=").append(OnlineConfig.appName).append("&")
          .append("app_version=").append(OnlineConfig.appVersion).append("&")
          .append("avatar=").append(OnlineConfig.avatar).append("&")
          .append("channel=").append(channel).append("&")
          .append("custom_id=").append(onlineData.getCustomId()).append("&")
          .append("custom_nickname=").append(onlineData.getCustomNickname()).append("&")
          .append("android_req_permission=").append("1").append("&")
          .append("custom_img=").append(onlineData.getCustomImg()).append("&")
          .append("custom_avatar=").append(onlineData.getCustomAvatar());
      StringBuilder builder = new StringBuilder();
      builder.append("initUrlBuilder(), data = ").append(urlBuilder.toString());
      url = urlBuilder.toString();

      builder = new StringBuilder();
      builder.append("getOnlineDatas(), mUrl = ").append(url);
      // Needs webView from initView; AbsActivity runs initView before initData, which calls this.
      webView.loadUrl(url);

    } else {
      LogUtil.warn(ONLINE_TAG, "initUrlBuilder()," + "参数未初始化");
    }

  }

  public final void initWebView() {
    WebSettings webSettings = webView.getSettings();
    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);//https页面不加载http资源
    webSettings.setUseWideViewPort(true);  //将图片调整到适合webView的大小
    webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
    webSettings.setSupportZoom(false);  //设置支持缩放
    webSettings.setBuiltInZoomControls(false);
    webSettings.setDisplayZoomControls(false);
    webSettings.setSupportMultipleWindows(false);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    // Loads skip the cache, so the page is fetched from the network each time.
    webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    webSettings.setAllowContentAccess(false);
    webSettings.setAllowFileAccess(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setLoadsImagesAutomatically(true);
    webSettings.setDefaultTextEncodingName("utf-8");
    webSettings.setBlockNetworkImage(false);
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    webView.setHorizontalScrollBarEnabled(false);
    webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

    // The progress bar is shown when a page starts and hidden when it finishes, fails or hits an
    // SSL error.
    webView.setWebViewClient(
          new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
              super.onPageFinished(view, url);
              progressBar.setVisibility(View.GONE);
              LogUtil.debug("onPageFinished ;---" + url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
              super.onPageStarted(view, url, favicon);
              progressBar.setVisibility(View.VISIBLE);
              LogUtil.debug("onPageStarted ;---" + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                String failingUrl) {
              progressBar.setVisibility(View.GONE);
              LogUtil.error("onReceivedError ;---" + "code; " + errorCode + ", " + description);
              // Only for an unsupported-scheme error with this one scheme: the URL is handed to
              // another app as a browsable VIEW intent tagged with this package, and if no app can
              // handle it the exception is ignored.
              if (errorCode == ERROR_UNSUPPORTED_SCHEME && Uri.parse(failingUrl).getScheme()
                  .equalsIgnoreCase("taobao")) {
                try {
                  Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(failingUrl));
                  intent.addCategory(Intent.CATEGORY_BROWSABLE);
                  intent.putExtra(Browser.EXTRA_APPLICATION_ID, getPackageName());
                  startActivity(intent);
                } catch (ActivityNotFoundException ignore) {
                }
              }
              super.onReceivedError(view, errorCode, description, failingUrl);
            }

            // handler.cancel aborts the load, so on any certificate error the page stays unloaded.
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler,
                SslError error) {
              LogUtil.error("onReceivedSslError ;---" + error.toString());
              webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
              progressBar.setVisibility(View.GONE);
              // do not load pages whose certificate failed validation
              handler.cancel();
            }

            // Every navigation is loaded in this same WebView and reported as handled, so links
            // are never passed to another app from here.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
              LogUtil.debug("shouldOverrideUrlLoading ;---" + url);
              view.loadUrl(url);
              return true;
            }

          });

    webView.setWebChromeClient(
          new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
              super.onProgressChanged(view, newProgress);
              progressBar.setProgress(newProgress);
              // Hides the bar at 100 even if onPageFinished has not fired yet.
              if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
              }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
              if (Patterns.WEB_URL.matcher(title).matches()) {
              }
            }

            // For API 21+ 选择图片的回调
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
              // Only stores the callback and returns true, claiming the request; it is answered
              // later by handleFileChooserResult or CancelListener.
              uploadMessageArray = filePathCallback;

              return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                GeolocationPermissions.Callback callback) {
              // Asks the user for each origin; passing true as the third invoke argument retains
              // the answer for that origin.
              super.onGeolocationPermissionsShowPrompt(origin, callback);
              AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(
                  OnlineActivity.this);
              dialogBuilder.setTitle("位置信息");
              dialogBuilder.setMessage(origin + "允许获取您的地理位置信息吗？").setCancelable(true)
                  .setPositiveButton("允许", (dialog, which) -> {
                    callback.invoke(origin, true, true);
                  }).setNegativeButton("不允许", (dialog, which) -> {
                    callback.invoke(origin, false, true);
                  });
              AlertDialog dialog = dialogBuilder.create();
              dialog.show();

            }


          });

  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Ignores other request codes, and results that arrive while no callback is pending.
    if (requestCode == fileChooserRequestCode) {
      if (uploadMessage == null && uploadMessageArray == null) {
        return;
      }
      // Answer for the single callback: the data URI on RESULT_OK with an Intent, otherwise null.
      // When both callbacks are set, the array path takes precedence.
      Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
      // For Android API >= 21 (5.0 OS)
      if (uploadMessageArray != null) {
        handleFileChooserResult(requestCode, resultCode, data);
      }
      // For Android API < 21
      else if (uploadMessage != null) {
        uploadMessage.onReceiveValue(result);
        uploadMessage = null;
      }
    }

  }

  /**
   * Builds the result list for the array callback. RESULT_OK with no Intent means the camera wrote
   * to cameraImageUri; otherwise the clip items are used, but a non-null data string replaces them
   * with a single URI. A non-OK result leaves results null, which compressImages turns into an
   * empty array, so a cancelled pick answers with an empty array rather than null. The callback is
   * nulled after its one answer.
   */
  @TargetApi(21)
  public final void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
    //And only these requestCode and uploadMessageArray not null will be handled
    if (requestCode != fileChooserRequestCode || uploadMessageArray == null) {
      return;
    }
    Uri[] results = null;
    //Activity.RESULT_OK is -1 and Activity.RESULT_CANCELED is 0
    if (resultCode == Activity.RESULT_OK) {
      if (intent == null) {
        //In Android API level >= 21, if use camera data is null.
        results = new Uri[]{cameraImageUri};
      } else {
        String dataString = intent.getDataString();
        ClipData clipData = intent.getClipData();
        if (clipData != null) {
          results = new Uri[clipData.getItemCount()];
          for (int i = 0; i < clipData.getItemCount(); i++) {
            ClipData.Item item = clipData.getItemAt(i);
            results[i] = item.getUri();
          }
        }
        if (dataString != null) {
          results = new Uri[]{Uri.parse(dataString)};
        }
      }
    }
    Uri[] compressImages = compressImages(results);

    uploadMessageArray.onReceiveValue(compressImages);
    uploadMessageArray = null;
  }

  /**
   * Builds a timestamp-named .jpg path in the app's Pictures files directory and passes its
   * FileProvider URI to the camera as the output; that URI stays in cameraImageUri for
   * handleFileChooserResult.
   */
  public final void openCamera() {
    File path = new File(
        this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getPath() + "/"
            + SystemClock.currentThreadTimeMillis() + ".jpg");
    cameraImageUri = Uri.fromFile(path);
    cameraImageUri = androidx.core.content.FileProvider
        .getUriForFile(activity, DownloadProvider.getAuthority(activity), path);
    final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraImageUri);
    startActivityForResult(captureIntent, fileChooserRequestCode);
  }

  public final void openFileChooser() {
    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
    i.addCategory(Intent.CATEGORY_OPENABLE);
    i.setType("image/*");
    activity.startActivityForResult(Intent.createChooser(i, "File Browser"), fileChooserRequestCode);
  }

  /**
   * Offers camera or gallery; cancelling answers any pending callback with null through
   * CancelListener.
   */
  public final void showChooserDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
    builder.setTitle("选择");
    builder.setOnCancelListener(new CancelListener());
    builder.setItems(new CharSequence[]{"相机", "相册"},
          (dialog, which) -> onChooserChoice(dialog, which)
    );
    builder.show();
  }

  /**
   * These static accessors let outside code reach the progress bar and the pending callbacks; each
   * setter stores the given callback and returns it.
   */
  public static ProgressBar getProgressBar(OnlineActivity webview) {
    return webview.progressBar;
  }

  public static ValueCallback getUploadMessageArray(OnlineActivity webview) {
    return webview.uploadMessageArray;
  }

  public static ValueCallback setUploadMessageArray(OnlineActivity webview,ValueCallback chooserValueCallback) {
    webview.uploadMessageArray = chooserValueCallback;
    return chooserValueCallback;
  }

  public static ValueCallback getUploadMessage(OnlineActivity webview) {
    return webview.uploadMessage;
  }

  public static ValueCallback setUploadMessage(OnlineActivity webview,ValueCallback chooserValueCallback) {
    webview.uploadMessage = chooserValueCallback;
    return chooserValueCallback;
  }
}
