/*
 * Downloads an APK, named by the starting intent's url and name extras, into a fixed folder on
 * external storage, shows progress in a custom notification, and opens the package installer when
 * the download finishes. onStartCommand prepares the target file, posts the notification and
 * starts a worker thread. The thread streams the file while updating the notification, then posts
 * DOWN_OK or DOWN_ERROR to a handler that finalises the notification and stops the service. The
 * thread and the handler share updateFile, url, view and notification through the service's
 * fields.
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
import android.widget.RemoteViews;
import android.widget.Toast;

import com.galtedor.ihulu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends Service {
    
    private static final int DOWN_OK = 1;
    private static final int DOWN_ERROR = 0;
    
    //连接超时
    private static final int TIMEOUT = 10 * 1000;
    
    //下载包保存路径
    File updateFile;
    String name;
    /**
     * Static, so it is shared by every instance; createFile sets it just before onStartCommand
     * reads it.
     */
    private static boolean isCreateFileSucess;

    String url;
    
    NotificationManager notificationManager;
    Notification notification;
    RemoteViews view;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        
        // A null intent, which the system passes when it restarts a sticky service, ends this
        // start request without downloading.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        this.url = intent.getStringExtra("url");
        this.name = intent.getStringExtra("name");
        
        // The download begins only if the file could be prepared; otherwise a toast is shown and
        // the service stops.
        createFile(name);
        
        if (isCreateFileSucess) {
            // 创建通知
            createNotification();
            // 开启一个新的线程下载
            new DownloadThread().start();
            
        }else{
            Toast.makeText(this, "安装包下载失败，检查SD卡", Toast.LENGTH_SHORT).show();
            this.stopSelf();
        }
        
        return super.onStartCommand(intent, flags, startId);
    }
    
    /**
     * 自定义通知栏
     */
    void createNotification(){
        // Uses notification id 0 with a custom RemoteViews layout; later progress updates change
        // the same view and post again under id 0, replacing this notification.
        notification = new Notification();
        // 设置通知消息图标
        notification.icon = R.drawable.ic_launcher;
        // 设置通知消息标题
        notification.tickerText = "正在下载安装包";
        // 设置通知时间
        notification.when = System.currentTimeMillis();

        view = new RemoteViews(getPackageName(),R.layout.update_notification);
        view.setImageViewResource(R.id.iv_thumb,R.drawable.ic_launcher);
        view.setTextViewText(R.id.tv_title,"安装包下载进度:0%");
        view.setProgressBar(R.id.pgb_update,100,0,false);
        
        notification.contentView = view ;
        
        notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(0, notification);
    }
    
    /** 安装软件 */
    void installApk() {
        //安装软件
        Uri uri = Uri.fromFile(updateFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        
        // NEW_TASK is required because the activity is started from a Service context rather than
        // from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        
        startActivity(intent);
    }
    
    /**
     * Returns the number of bytes written, so an empty body yields 0, which the thread reports as
     * an error. Only status 404 is rejected explicitly before reading.
     */
    public long downloadUpdateFile(String downloadUrl, String savePath) throws Exception {
        
        int updateTotalSize = 0;
        
        HttpURLConnection conn = (HttpURLConnection) new URL(downloadUrl).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        
        // This is -1 when the server sends no length; any value of 0 or less gives an
        // indeterminate bar and only one progress update.
        updateTotalSize = conn.getContentLength();
        
        if (conn.getResponseCode() == 404) {
            throw new Exception("fail!");
        }

        InputStream is = null;
        OutputStream fos = null;
        try {
            is = conn.getInputStream();
            // Opened with append false, so a file left from an earlier download is overwritten
            // from the start.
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
                // The first chunk always gets here because progress starts at 0, and it shows 3%.
                // With a length of 1,000,000 bytes, the next update waits until
                // downloaded*100/total reaches 6, about 60,000 bytes, and each later one needs 3
                // more points, so the shown value tops out at 100. The long cast keeps
                // downloaded*100 from overflowing int past about 21 MB.
                progress = progress + 3;
                // 更新进度
            
                view.setImageViewResource(R.id.iv_thumb,R.drawable.ic_launcher);
                view.setTextViewText(R.id.tv_title, updateTotalSize > 0 ? "安装包下载进度:" + progress + "%" : "正在下载安装包");
                view.setProgressBar(R.id.pgb_update, 100, progress, updateTotalSize <= 0);
                notification.contentView = view ;
                notificationManager.notify(0, notification);
            
            }
        
            return downloadedBytes;
        } finally {
            // Disconnects first, then closes the input; the output is closed in an inner finally
            // so it is closed even if closing the input throws.
            if (conn != null) {
                conn.disconnect();
            }
            try {
                if (is != null) is.close();
            } finally {
                if (fos != null) fos.close();
            }
        }
    }
    
    /**
     * Runs the download off the main thread and reports the outcome only through handler messages,
     * so the final notification, the install and stopSelf happen on the handler's thread.
     */
    class DownloadThread extends Thread {
        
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
     * Created while the service is constructed on the main thread, so it is bound to the main
     * looper.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            
            switch (msg.what) {
            // On success the notification gets a content intent that opens the installer and is
            // cancelled when tapped; the installer is also launched right away before the service
            // stops.
            case DOWN_OK:
                
                //安装软件
                Uri uri = Uri.fromFile(updateFile);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                // 创建一个PendingIntent，之后我们通过通知管理器设置这个PendingIntent
                PendingIntent contentIntent = PendingIntent.getActivity(
                        DownloadService.this, 0, intent, 0);
                 // 设置这个通知
                notification.contentIntent=contentIntent;
                // 此处FLAG_AUTO_CANCEL意思是当用户在通知栏中点击该通知时，通知自动消失，不设置这个FLAG，则让该通知一直保持在那里。
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                // 更新下载进度条
                view.setTextViewText(R.id.tv_title,"安装包下载完成，点击安装");
                view.setProgressBar(R.id.pgb_update, 100, 100, false);
                notificationManager.notify(0, notification);
                
                installApk();
                stopSelf();
                break;

            // On failure the notification is marked auto-cancel, the bar is reset to 0, and the
            // service stops.
            case DOWN_ERROR:
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                view.setTextViewText(R.id.tv_title,"安装包下载失败");
                view.setProgressBar(R.id.pgb_update, 100, 0, false);
                notificationManager.notify(0, notification);
                stopSelf();
                break;
                
            default:
                break;
            }
        }
    };
    
    /**
     * Clears isCreateFileSucess when external storage is not mounted or the file cannot be
     * created. An existing file with the same name is reused, and a null name produces null.apk
     * through string concatenation. If mkdirs fails, the following createNewFile throws and the
     * flag is cleared.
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
