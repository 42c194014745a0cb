/*
 * Downloads an APK, named by the starting intent's url and name extras, into a folder on external
 * storage, shows progress through a NotificationCompat notification with id 1, then launches the
 * package installer. onStartCommand prepares the file and posts the first notification. A worker
 * thread streams the data while rebuilding the notification from the shared builder, then posts
 * DOWN_OK or DOWN_ERROR to a main-thread handler, which posts the final notification and stops the
 * service. updateFile, url, builder and notificationManager are fields shared by the thread and
 * the handler.
 */
package com.galtedor.ihulu.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.galtedor.ihulu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateService extends Service {
    
    private static final int DOWN_OK = 1;
    private static final int DOWN_ERROR = 0;
    
    //连接超时
    private static final int TIMEOUT = 10 * 1000;
    
    //下载包保存路径
    File updateFile;
    String name;
    /**
     * Static and shared by every instance; createFile sets it just before onStartCommand reads it.
     */
    private static boolean isCreateFileSucess;

    String url;
    
    NotificationManager notificationManager;
    NotificationCompat.Builder builder;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        
        // A null intent, as on a sticky restart, stops the service without starting a download.
        if (intent == null) {
            this.stopSelf();
            return START_NOT_STICKY;
        }
        this.url = intent.getStringExtra("url");
        this.name = intent.getStringExtra("name");
        
        createFile(name);
        
        if (isCreateFileSucess) {
            // 创建通知
            createNotification();
            // 开启一个新的线程下载
            new UpdateThread().start();
            
        }else{
            Toast.makeText(this, "更新包下载失败，检查SD卡", Toast.LENGTH_SHORT).show();
            this.stopSelf();
        }
        
        return super.onStartCommand(intent, flags, startId);
    }
    
    /**
     * 创建下载通知
     */
    void createNotification(){
        
        // The builder stays in a field and is reused for every later update, so each new
        // notification keeps the icon, ticker and title set here, and only the text and progress
        // change.
        builder = new NotificationCompat.Builder(this)
            .setSmallIcon(R.drawable.ic_launcher)
            .setTicker("正在下载新版本")
            .setContentTitle("正在下载新版本")
            .setContentText("下载进度:0%")
            .setProgress(100, 0, false);
        
        notificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(1, builder.build());
    }
    
    /** 安装软件 */
    void installApk() {
        //安装软件
        Uri uri = Uri.fromFile(updateFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);

        // NEW_TASK is needed to start an activity from a Service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        
        startActivity(intent);
    }
    
    /**
     * Returns the bytes written, so an empty body gives 0 and is treated as a failure; only status
     * 404 is rejected before reading.
     */
    public long downloadUpdateFile(String downloadUrl, String savePath) throws Exception {
        
        int updateTotalSize = 0;
        
        HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        
        updateTotalSize = conn.getContentLength();
        
        if (conn.getResponseCode() == 404) {
            throw new Exception("fail!");
        }

        InputStream is = null;
        OutputStream fos = null;
        try {
            is = conn.getInputStream();
            // Append is false, so an existing file with this name is truncated and rewritten.
            fos = new FileOutputStream(savePath,false);
        
            int readsize = 0;
            byte[] buffer = new byte[1024];
            int progress = 0;
            int downloadedBytes = 0;
        
            while ((readsize = is.read(buffer)) != -1) {
                fos.write(buffer, 0, readsize);
                downloadedBytes += readsize;
            
             // 为了防止频繁的通知导致应用吃紧，百分比增加3才通知一次
                if(progress != 0 && (updateTotalSize <= 0 || ((int) ((long) downloadedBytes*100/updateTotalSize) - 3 ) < progress )) continue;
                // Example with an unknown length, where getContentLength returns -1: the first
                // chunk posts once with an indeterminate bar and text without a percentage, and
                // every later chunk skips the update because updateTotalSize is not positive. The
                // long cast in the check keeps downloaded*100 within range for large files.
                progress = progress + 3;
                // 更新进度
            
                builder.setContentText(updateTotalSize > 0 ? "下载进度:" + progress + "%" : "正在下载新版本")
                .setProgress(100, progress, updateTotalSize <= 0);
            
                Notification n = builder.build();
                // Assigning FLAG_NO_CLEAR replaces the flags the builder set, so clearing
                // notifications does not remove the progress notification; the success and failure
                // notifications replace it with FLAG_AUTO_CANCEL.
                n.flags = Notification.FLAG_NO_CLEAR;
                notificationManager.notify(1, n);
            
            }
        
            return downloadedBytes;
        } finally {
            // Closes the output, then the input, then disconnects, each in its own finally so a
            // throwing close still lets the next step run.
            try {
                if (fos != null) fos.close();
            } finally {
                try {
                    if (is != null) is.close();
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }
    }
    
    /**
     * Runs the download off the main thread and reports only through handler messages.
     */
    class UpdateThread extends Thread {
        
        @Override
        public void run() {
            Message msg = new Message();
            try {
                long downLoadFileSize = downloadUpdateFile(url, updateFile.getPath());
                if(downLoadFileSize > 0){
                    msg.what = DOWN_OK;
                    handler.sendMessage(msg);
                } else {
                    msg.what = DOWN_ERROR;
                    handler.sendMessage(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                msg.what = DOWN_ERROR;
                handler.sendMessage(msg);
            }
        }
    }
    
    /**
     * Built during service construction on the main thread, so messages are handled on the main
     * looper; pendingNotification holds the most recently built notification.
     */
    Handler handler = new Handler(){
        Notification pendingNotification;
        @Override
        public void handleMessage(Message msg) {
            
            switch (msg.what) {
            // Success builds a finished notification that carries the install intent, auto-cancel
            // and the default sound, then launches the installer directly and stops the service.
            case DOWN_OK:
                
                //安装软件
                Uri uri = Uri.fromFile(updateFile);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // 创建一个PendingIntent，之后我们通过通知管理器设置这个PendingIntent
                PendingIntent contentIntent = PendingIntent.getActivity(
                        UpdateService.this, 0, intent, 0);
                
                // 更新下载进度条
                builder.setContentText("新版本下载完成，点击安装")
                        .setProgress(100, 100, false);
                
                pendingNotification = builder.build();
                
                 // 设置这个通知
                pendingNotification.contentIntent=contentIntent;
                // 此处FLAG_AUTO_CANCEL意思是当用户在通知栏中点击该通知时，通知自动消失，不设置这个FLAG，则让该通知一直保持在那里。
                pendingNotification.flags = Notification.FLAG_AUTO_CANCEL;
                pendingNotification.defaults = Notification.DEFAULT_SOUND;
                
                notificationManager.notify(1, pendingNotification);
                installApk();
                stopSelf();
                break;

            case DOWN_ERROR:
                // A max and progress of 0 removes the progress bar, so only the failure text is
                // left.
                builder.setContentText("新版本下载失败").setProgress(0, 0, false);
                pendingNotification = builder.build();
                pendingNotification.flags = Notification.FLAG_AUTO_CANCEL;
                notificationManager.notify(1, pendingNotification);
                stopSelf();
                break;
                
            default:
                break;
            }
        }
    };
    
    /**
     * Uses the same folder as DownloadService, so both services write name.apk in one place, and
     * the same name means the same file. The flag is cleared when storage is not mounted or
     * createNewFile throws; an existing file is reused.
     */
    void createFile(String name){
        
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            isCreateFileSucess = false;
            return;
        }

        isCreateFileSucess = true;
        
        File path = new File(Environment.getExternalStorageDirectory()+"/Download/.ihuluu/");
        updateFile = new File(path + "/"+name+".apk");
        if (!path.exists()) {
            path.mkdirs();
        }
        if (!updateFile.exists()) {
            try {
                updateFile.createNewFile();
            } catch (IOException e) {
                isCreateFileSucess = false;
                e.printStackTrace();
            }
        }
    }

}
