/*
 * Shows an update prompt inside ContainerActivity, reading the download link and update type from
 * the launch Bundle. When updateType equals POSSIBLE, only the Sure button is shown; otherwise the
 * layout's own visibility applies. OK and Sure both open the gateway download page in an external
 * viewer through ACTION_VIEW, while Cancel clears the check-update flag in YoFiSdkImp and finishes
 * the activity. The IContainerView callbacks do nothing and report every event as unhandled.
 */
package com.brinefen.sdk.imp.middle.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.brinefen.sdk.activity.ContainerActivity;
import com.brinefen.sdk.imp.middle.YoFiSdkImp;
import com.brinefen.sdk.imp.middle.common.Constants;
import com.brinefen.sdk.interfaces.IContainerView;
import com.brinefen.sdk.widget.WidgetUtil;

import java.util.List;

public class CheckUpdateView implements IContainerView {
    private ContainerActivity mActivity = null;
    private final String url;
    private final int updateType;


    public CheckUpdateView(ContainerActivity context, Bundle bundle) {
        mActivity = context;

        // A missing DOWNLOAD_URL gives null; a missing UPDATE_TYPE gives 0.
        url = bundle.getString("DOWNLOAD_URL");
        updateType = bundle.getInt("UPDATE_TYPE");

        // The layout and button ids are resolved by name at runtime, so check_update, btn_ok,
        // btn_cancel and btn_sure must exist in the host package.
        int layoutId = context.getResources().getIdentifier("check_update", "layout", context.getPackageName());
        context.setContentView(layoutId);

        Button btnOK = context.findViewById(context.getResources().getIdentifier("btn_ok", "id", context.getPackageName()));
        WidgetUtil.setButtonStateChangeListener(btnOK);
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beginDownload();
            }
        });

        Button btnCancel = context.findViewById(context.getResources().getIdentifier("btn_cancel", "id", context.getPackageName()));
        WidgetUtil.setButtonStateChangeListener(btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YoFiSdkImp.instance().setIsCheckUpdate(false);
                context.finish();
            }
        });

        Button btnSure = context.findViewById(context.getResources().getIdentifier("btn_sure", "id", context.getPackageName()));
        WidgetUtil.setButtonStateChangeListener(btnSure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beginDownload();
            }
        });

        // With the POSSIBLE type there is no Cancel button, so the download button is the only
        // action left.
        if (updateType == Constants.UPDATE_TYPE.POSSIBLE.getValue()) {
            btnCancel.setVisibility(View.GONE);
            btnOK.setVisibility(View.GONE);
            btnSure.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the test or production gateway from the SDK debug flag, then adds the link as the url
     * query value.
     */
    private void beginDownload() {
        String baseUrl;
        if (YoFiSdkImp.instance().getIsDebug()) {
            baseUrl = "https://sdktest.gateway.example/sdk/api/v1/h5/download";
        } else {
            baseUrl = "https://ymgateway.example/sdk/api/v1/h5/download";
        }

        baseUrl += "?url=";

        // The download link is passed to the gateway as an encoded query value, e.g. url
        // "a.apk?v=2" gives ".../download?url=a.apk%3Fv%3D2".
        final String downloadUrl = baseUrl + Uri.encode(url);

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK starts the viewer in its own task, apart from the container activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(downloadUrl));
        // If no app can handle the URI, startActivity throws ActivityNotFoundException, which
        // nothing here catches.
        mActivity.startActivity(intent);
    }


    @Override
    public void onResume() {

    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onDestory() {

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * false reports the back press as not handled by this view.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
