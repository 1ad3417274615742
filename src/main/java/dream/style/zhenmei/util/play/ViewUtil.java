/*
 * Static helpers for Android views, bitmaps and external storage. They size views, convert dp to
 * pixels, render drawables or views into bitmaps, write bitmaps as JPEG files, fetch images or
 * files from a URL and format numbers. None of them share state. saveImageToGallery and download
 * ask the media scanner, through the context from MyApp, to index what they wrote, and download
 * builds its file name with getExtensionName.
 */
package dream.style.zhenmei.util.play;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import dream.style.zhenmei.main.MyApp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 工具类
 */
public class ViewUtil {

    /**
     * Writes a full-quality JPEG to one fixed file name in one fixed folder, so each call replaces
     * the previous image. Returns 2 after the write and the scan broadcast, or -1 if opening or
     * writing throws; the stream is closed either way, and close errors are only printed.
     */
    public static int saveImageToGallery(Bitmap bmp) {
        // 首先保存图片
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File appDir = new File(storePath, "erweima16");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = "aaa.jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            //details：通知图库更新
            MyApp.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
            return 2;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        } catch (IOException e) {
            e.printStackTrace();
            return -1;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Copies the URL's body in 1 KB chunks to a file at the external storage root, then asks the
     * media scanner to index it. It blocks on network I/O, every exception is caught and printed,
     * and nothing is returned.
     */
    public static void download(String url) {
        try {
            URL u = new URL(url);
            URLConnection conn = u.openConnection();
            InputStream is = conn.getInputStream(); //获取返回的流
            try {
                int contentLength = conn.getContentLength();
                Log.e("TAG", "contentLength = " + contentLength);
                //定义输出路径
                String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
                //定义目录文件夹
                File filePath = new File(path);
                if (!filePath.exists()) {
                    filePath.mkdir();
                }
                //使用当前时间定义下载路径
                long time = System.currentTimeMillis();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(time);
                // The name is the current time in the pattern above followed by the URL's
                // extension, so a URL ending in v.mp4 adds .mp4 after the timestamp.
                path = path + sdf.format(date) + getExtensionName(url);
                File file = new File(path); //建立一个新的文件
                if (file.exists()) {
                    file.delete();
                }
                byte[] b = new byte[1024];
                OutputStream os = new FileOutputStream(path); //建立一个OutputStream
                try {
                    int i = 0;
                    while ((i = is.read(b)) != -1) //开始读取流
                    {
                        os.write(b, 0, i); //循环写入文件
                    }
                    Log.e("TAG", "download-finish");
                } finally {
                    os.close();
                }
                MyApp.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            } finally {
                is.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the suffix from the last dot, dot included, when that dot is not the final
     * character: in "a/b.png" the dot is at index 3 of length 7, giving ".png". Null, empty,
     * dotless or dot-ended input comes back unchanged.
     */
    public static String getExtensionName(String filename) {
        if ((filename != null) && (filename.length() > 0)) {
            int dot = filename.lastIndexOf('.');
            if ((dot > -1) && (dot < (filename.length() - 1))) {
                return filename.substring(dot);
            }
        }
        return filename;
    }

    /**
     * 将dp、dip转换成px
     */
    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds positive values to nearest: 10.3 dp at density 2.0 is
        // 20.6, plus 0.5 is 21.1, giving 21.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 获取view的高度或宽度
     *
     * @param isHeight true取高度，false取宽度
     */
    public static int measureViewSize(View view, boolean isHeight) {
        if (view == null) {
            return 0;
        }
        int value = 0;
        if (isHeight) {
            // A spec of 0 equals UNSPECIFIED with size 0, so both directions are measured without
            // limits and the result is the size the view asks for.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    0);
            value = view.getMeasuredHeight();
        } else {
            view.measure(0,
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            value = view.getMeasuredWidth();
        }
        return value;
    }

    public static String formatFloatNumber(double value) {
        // Zero is handled here because the pattern would print it as ".00". Other values get two
        // decimals and no forced leading zero: 3.14159 gives "3.14", 0.5 gives ".50".
        if (value != 0.00) {
            java.text.DecimalFormat df = new java.text.DecimalFormat("########.00");
            return df.format(value);
        } else {
            return "0.00";
        }
    }

    /**
     * drawable 转化为 bitmap
     */
    public static final Bitmap drawableToBitmap(Drawable drawable) {
        // Needs positive intrinsic width and height, since createBitmap throws for the -1 reported
        // by drawables without a size. A non-opaque drawable gets ARGB_8888 to keep alpha; an
        // opaque one gets the smaller RGB_565.
        Bitmap bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE
                        ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565);

        Canvas canvas = new Canvas(bmp);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return bmp;
    }

    public static Bitmap convertViewToBitmap(View view) {
        // Uses the view's laid-out size, so the view must already be laid out; areas it leaves
        // unpainted stay transparent.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 将bitmap保存图片
     */
    public static File saveFile(Bitmap bm, String picName) throws IOException {
        // Writes JPEG at quality 80 into an Ask folder and returns the file. Only that one folder
        // level is created, and I/O errors reach the caller.
        String path = Environment.getExternalStorageDirectory() + "/Ask";
        File foder = new File(path);
        if (!foder.exists()) //如果指定目录不存在，则创建之
            foder.mkdir(); //创建目录
        File myCaptureFile = new File(foder, picName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
        return myCaptureFile;
    }

    /**
     * 获取网络图片资源
     */
    public static Bitmap returnBitMap(String url) {
        // Returns null if anything fails, because every exception is caught here. When the server
        // sends no length, getContentLength gives -1 and the default buffer size is used.
        URL myFileUrl = null;
        Bitmap bitmap = null;
        try {
            myFileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
            int lengh = conn.getContentLength();
            conn.connect();
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = lengh > 0 ? new BufferedInputStream(is, lengh) : new BufferedInputStream(is);
            bitmap = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Lays the view out at the origin with its current width and height before drawing, so the
     * image starts at its top-left corner.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }
}
