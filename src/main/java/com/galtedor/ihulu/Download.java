/*
 * Downloads a file to a .apk path under a hidden folder in external storage on a worker thread,
 * and reports to an OnDownloadListener. The constructor resolves the target file and whether
 * storage is usable, and it may already call onExist. start() then spawns DownloadThread, which
 * runs downloadFile and compares the byte count with the content length. It posts the outcome to a
 * Handler, so onSuccess and onFailed run on the Handler's thread. The content length is stored in
 * DownloadPrefs under the file path, and checkExistingFile compares a file's size against that
 * stored value.
 */
package com.galtedor.ihulu;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.galtedor.ihulu.util.DownloadPrefs;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Download {

	/**
	 * Codes passed to onFailed: ERROR_NO_STORAGE comes straight from start() when storage was not
	 * ready, and ERROR_DOWNLOAD comes from the handler after a failed or short transfer.
	 */
	public static final int ERROR_NO_STORAGE = 1, ERROR_DOWNLOAD = 2;

	private static final int TIMEOUT_MS = 10000;

	private static final int MSG_SUCCESS = 1, MSG_FAILED = 0;

	/**
	 * Volatile so a stop set from another thread is seen by the read loop. Once false, the loop
	 * quits before writing the chunk just read, and the normal result message is not posted.
	 */
	public volatile boolean running = true;

	File file;
	private Context context;

	/**
	 * Static, so every Download shares it: the last constructor to run decides whether start()
	 * proceeds on any instance.
	 */
	private static boolean storageReady;

	String url, fileName;

	OnDownloadListener listener;

	int totalSize;

	public Download(String url, String fileName, Context context,
					OnDownloadListener listener) {
		super();
		this.url = url;
		this.fileName = fileName;
		this.context = context;
		this.listener = listener;
		prepareFile(fileName);
	}

	public void start() {

		if (storageReady) {
			new DownloadThread().start();
			if (listener != null)
				listener.onStart();
		} else {
			if (listener != null)
				listener.onFailed(ERROR_NO_STORAGE);
		}

	}

	/**
	 * Created during construction with the constructing thread's Looper, so onSuccess and onFailed
	 * run on that thread. onProgress, by contrast, is called directly from the worker thread.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SUCCESS:
				if (listener != null)
					listener.onSuccess(file);
				break;
			case MSG_FAILED:
				if (listener != null)
					listener.onFailed(ERROR_DOWNLOAD);
				break;
			}
		}
	};

	/**
	 * 通知监听器下载进度
	 * 
	 */
	public interface OnDownloadListener {

		void onSuccess(File file);
		
		void onExist(File file);

		void onFailed(int errorCode);

		void onProgress(int progress);

		void onStart();

	}

	// ===================================================================================
	/**
	 * 下载文件
	 * 
	 * @param urlStr
	 * @param path
	 * @throws Exception
	 */
	public long downloadFile(String urlStr, String path) throws Exception {
		long readed = 0;
		URL url = new URL(urlStr);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(TIMEOUT_MS);
		conn.setReadTimeout(TIMEOUT_MS);
		// Holds -1 when the server sends no length. It is recorded under the file path before the
		// status check, so checkExistingFile can compare against it later.
		totalSize = conn.getContentLength();
		DownloadPrefs.putPref(context, path, totalSize);
		if (conn.getResponseCode() == 404)
			throw new Exception("fail!");
		InputStream inputStream = null;
		OutputStream fileOutput = null;
		try {
			inputStream = conn.getInputStream();
			fileOutput = new FileOutputStream(path, false);
			byte[] buffer = new byte[1024];
			int temp, progress = 0;
			while ((temp = inputStream.read(buffer)) != -1) {
				if (!running)
					break;
				fileOutput.write(buffer, 0, temp);
				readed += temp;
				// Progress moves in steps of 3. The first chunk reports 3, and after that each
				// chunk that brings the percentage to at least progress+3 adds one step. With
				// totalSize 1000, reaching 60 bytes gives 6 percent, and 6-3>=3, so 6 is reported.
				// If the length is unknown, only the first 3 is ever sent.
				if (progress == 0
						|| (totalSize > 0 && (int) (readed * 100 / totalSize) - 3 >= progress)) {
					progress = progress + 3;
					if (listener != null)
						listener.onProgress(progress);
				}
			}
		} finally {
			conn.disconnect();
			try {
				if (inputStream != null)
					inputStream.close();
			} finally {
				if (fileOutput != null)
					fileOutput.close();
			}
		}

		return readed;
	}

	void prepareFile(String fileName) {
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			storageReady = true;

			File fileDir = new File(Environment.getExternalStorageDirectory()
					+ "/Download/.ihuluu/");
			file = new File(fileDir + "/" + fileName + ".apk");

			if (!fileDir.exists())
				fileDir.mkdirs();

			if (!file.exists()) {

				try {
					file.createNewFile();

				} catch (IOException e) {
					storageReady = false;
					e.printStackTrace();
				}
			} else {
				try {
					checkExistingFile();
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			storageReady = false;
		}
	}

	public boolean checkExistingFile() throws IOException,
			FileNotFoundException {
		Integer dt = (Integer) DownloadPrefs.getPref(context, file.getPath(),
				0);
		FileInputStream fis = new FileInputStream(file);
		int len;
		try {
			len = fis.available();
		} finally {
			fis.close();
		}
		if (len == dt.intValue() && listener != null) {
			listener.onExist(file);
			return true;
		} else {
			return false;
		}
	}

	// ===================================================================================
	class DownloadThread extends Thread {
		@Override
		public void run() {
			Message msg = new Message();
			try {
				long count = downloadFile(url, file.getPath());
				// Success means the byte count matches the content length, or the length was
				// unknown (-1). Stopping at 400 of 1000 bytes reports failure.
				if (count == totalSize || totalSize < 0) {
					msg.what = MSG_SUCCESS;
				} else {
					msg.what = MSG_FAILED;
				}
				if (running)
					handler.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
				msg.what = MSG_FAILED;
				handler.sendMessage(msg);
			}
		}
	}
}
