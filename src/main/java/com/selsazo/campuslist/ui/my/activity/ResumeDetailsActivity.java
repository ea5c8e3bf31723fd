/*
 * Downloads a PDF from the url extra and shows each page as an image stacked in a vertical
 * container. initData starts an OkHttp request whose callback runs on a background thread. The
 * callback writes the body to a fixed cache file, renders every page to a Bitmap with PdfRenderer,
 * and then switches to the UI thread to add one ImageView per page. A failure while downloading,
 * writing or rendering ends in showError, which posts a toast to the UI thread.
 */
package com.selsazo.campuslist.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsazo.campuslist.R;
import com.selsazo.campuslist.base.BaseActivity;
import com.selsazo.campuslist.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 查看 PDF 简历：extra url 为文件地址；下载到缓存后逐页渲染成图片，竖向排列
 */
public class ResumeDetailsActivity extends BaseActivity {
    private LinearLayout llPages;

    /**
     * Entry point for other screens; it sets the url extra that initData reads.
     */
    public static void show(Context context, String url) {
        Intent intent = new Intent(context, ResumeDetailsActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_resume_details;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.mTitle)).setText("简历详情");
        llPages = findViewById(R.id.ll_pages);
        findViewById(R.id.mReturnButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // Without a url nothing is requested, and only a toast is shown.
        if (url == null) {
            ToastUtil.showText(this, "简历地址为空");
            return;
        }
        // One fixed file name in the cache directory, so each opening overwrites the previous
        // download.
        final File file = new File(getCacheDir(), "resume.pdf");
        // enqueue runs the callbacks off the main thread, which is why every view change below
        // goes through runOnUiThread.
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body stream and the file even when writing or
                // rendering throws.
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks; read returns -1 at the end of the stream, which ends
                    // the loop.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    // Closed before rendering so PdfRenderer reads the complete file; the close at
                    // the end of the resource block then has nothing left to do.
                    out.close();
                    // Rendering also runs on the background thread; only adding views needs the UI
                    // thread.
                    final List<Bitmap> pages = render(file);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            for (Bitmap page : pages) {
                                ImageView imageView = new ImageView(ResumeDetailsActivity.this);
                                imageView.setAdjustViewBounds(true);
                                imageView.setImageBitmap(page);
                                llPages.addView(imageView);
                            }
                        }
                    });
                } catch (Exception e) {
                    // Every exception, including a failed parse or render, produces the same
                    // toast.
                    showError();
                }
            }
        });
    }

    /**
     * Renders every page at screen width on a white background.
     */
    private List<Bitmap> render(File file) throws IOException {
        List<Bitmap> pages = new ArrayList<>();
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            // Every page is rendered at the screen width in pixels.
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // The height keeps the page's aspect ratio using integer arithmetic. For example,
                // a 612 x 792 page on a 1080-pixel-wide screen gives 1080 * 792 / 612 = 1397
                // pixels.
                Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                // A new ARGB_8888 bitmap is transparent, so it is filled white before the page is
                // drawn onto it.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next openPage.
                page.close();
                pages.add(bitmap);
            }
        }
        return pages;
    }

    private void showError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showText(ResumeDetailsActivity.this, "简历加载失败");
            }
        });
    }
}
