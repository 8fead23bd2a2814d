/*
 * Offers an app update from a service, with no activity involved. onStartCommand takes a download
 * url and a description from the intent extras and shows a confirm dialog. Confirming closes the
 * dialog and starts initDownManager, which queues the APK in the system DownloadManager and
 * registers DownloadCompleteReceiver. When the completion broadcast arrives, the receiver opens
 * the downloaded file with an APK view intent and stops the service. The receiver field is shared
 * state: initDownManager replaces it, and onDestroy unregisters it.
 */
package com.store.ui.main.service;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.store.R;
import com.store.ui.main.activity.SplashActivity;

import java.io.File;

public class MyUpdateService extends Service implements View.OnClickListener
{
    /**
     * Set again on each initDownManager call. The receiver reads this field to locate the file, so
     * it always refers to the most recent download.
     */
    private String apkName = "";

    private String url;
    private String mDesc;

    private View upView;

    private TextView mDescTv, sureTv, cancleTv;// 升级描述

    private AlertDialog dialog;

    private long enqueue;

    DownloadManager downloadManager;
    DownloadCompleteReceiver receiver;

    /**
     * Any receiver from an earlier confirm is unregistered before the new one is created, so two
     * receivers never stay registered at once.
     */
    private void initDownManager()
    {
        downloadManager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);
        if (null != receiver)
        {
            unregisterReceiver(receiver);
        }
        receiver = new DownloadCompleteReceiver();
        DownloadManager.Request down = new DownloadManager.Request(Uri.parse(url));
        down.setMimeType("application/vnd.android.package-archive");
        //设置允许使用的网络类型，这里是移动网络和wifi都可以
        down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        //设置下载文件是否可见
        down.setVisibleInDownloadsUi(true);
        //设置下载文件保存路径
        apkName = "wddj" + System.currentTimeMillis() + ".apk";
        File file = new File(Environment.DIRECTORY_DOWNLOADS, apkName);
        if (file.exists())
        {
            file.delete();
        }
        down.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, apkName);

        // The id returned by enqueue is kept in enqueue. The receiver is registered only after the
        // request is queued.
        enqueue = downloadManager.enqueue(down);
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // A null intent, as on a system restart, skips the dialog and only returns the default
        // start mode.
        if (null != intent)
        {
            url = intent.getStringExtra("url");
            Log.i("tag", "url = " + url);
            Log.i("tag", "version  = " + SplashActivity.getVersionName(getApplication()));
            mDesc = intent.getStringExtra("mDesc");
            showUpdataDialog();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }

    @Override
    public void onDestroy()
    {
        if (null != receiver)
        {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // The dialog is closed before the download starts. coloseDialog clears mDesc but not
            // url, so initDownManager can still read the url.
            case R.id.sureButton:
                coloseDialog();
                initDownManager();
                break;
            case R.id.cancleButton:
                coloseDialog();
                break;
            default:
                coloseDialog();
                break;

        }

    }

    protected void showUpdataDialog()
    {
        upView = LayoutInflater.from(this).inflate(R.layout.dialog_update, null);
        mDescTv = upView.findViewById(R.id.title);
        sureTv = upView.findViewById(R.id.sureButton);
        cancleTv = upView.findViewById(R.id.cancleButton);
        sureTv.setOnClickListener(this);
        cancleTv.setOnClickListener(this);

        dialog = new AlertDialog.Builder(this, R.style.Dialog).create();
        // The toast window type lets a dialog owned by a service appear without an activity
        // window.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_TOAST);
        dialog.show();
        // The content view is set after show(), so the inflated layout replaces the AlertDialog's
        // default content.
        dialog.setContentView(upView);

        if (TextUtils.isEmpty(mDesc))
        {
            mDescTv.setText("检测到新版本是否更新?");
        }
        else
        {
            // Turns literal backslash-n pairs from the extra into real line breaks, so "A\nB" sent
            // as plain text shows as two lines.
            mDescTv.setText(mDesc.replace("\\n", "\n"));
        }
    }

    public void coloseDialog()
    {
        // The null check lets this run again after the dialog has already been dismissed.
        if (null != dialog)
        {
            dialog.dismiss();
            dialog = null;
        }
        upView = null;
        mDesc = null;
        sureTv = null;
        cancleTv = null;
    }

    class DownloadCompleteReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            Log.i("tag", "intent.getAction() = " + intent.getAction());
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
            {
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The file path is built from apkName as set by the latest initDownManager call.
                // NEW_TASK is required because the activity is started from a non-activity
                // context.
                intent1.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/download/" + apkName)), "application/vnd.android.package-archive");
                startActivity(intent1);
                stopSelf();
            }
        }
    }

}
