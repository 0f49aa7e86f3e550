/*
 * Compresses the share image held by the edit screen's account off the UI thread and hands the
 * bytes back to that screen for sending. doInBackground picks the file path and compresses it,
 * then onPostExecute, on the UI thread, passes the result to sendStatus.
 */
package com.valrabex.lib.zsns.activity;

import android.os.AsyncTask;

import com.rentalor.asyncimage.AsyncImageView;
import com.rentalor.util.BitmapUtil;
import com.rentalor.util.UrlUtils;

class CompressImageTask extends AsyncTask<Void, Void, byte[]>
{
   final EditActivity activity;
   /** <ul>
    * <li>Description: 构造函数</li>
    * </ul> */
   CompressImageTask(EditActivity activity)
   {
      super();
      this.activity = activity;
   }

   @Override
   protected byte[] doInBackground(Void... voids)
   {
      return compressImage(voids);
   }
   
   protected byte[] compressImage(Void... voids)
   {
      String uri = activity.sinaAccount.getImageUri();
      // 网络地址使用本地缓存文件
      String filepath = UrlUtils.isUrl(uri) ? 
            AsyncImageView.getCacheFile(uri).getAbsolutePath() : uri;
      return BitmapUtil.compress(filepath, 80);
   }
   
   @Override
   protected void onPostExecute(byte[] compressData)
   {
      publishImage(compressData);
   }
   
   protected void publishImage(byte[] compressData)
   {
      activity.sendStatus(compressData);
   }
   
}
