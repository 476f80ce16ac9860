// Stand-in for com.webviewtopdf.PdfView (not served): writes what a WebView shows to a PDF file
// with android.graphics.pdf.PdfDocument, in pages of A4 proportions, and reports to a Callback.
package com.webviewtopdf;

import android.app.Activity;
import android.graphics.pdf.PdfDocument;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;

public class PdfView {

    public interface Callback {
        void success(String path);

        void failure();
    }

    public static void createWebPrintJob(Activity activity, WebView webView, File directory, String fileName, Callback callback) {
        PdfDocument document = new PdfDocument();
        try {
            directory.mkdirs();
            File file = new File(directory, fileName);
            int width = webView.getWidth();
            int pageHeight = width * 297 / 210;
            int contentHeight = Math.max(webView.getHeight(), (int) (webView.getContentHeight() * activity.getResources().getDisplayMetrics().density));
            for (int top = 0, number = 1; top < contentHeight; top += pageHeight, number++) {
                PdfDocument.Page page = document.startPage(new PdfDocument.PageInfo.Builder(width, pageHeight, number).create());
                page.getCanvas().translate(0, -top);
                webView.draw(page.getCanvas());
                document.finishPage(page);
            }
            FileOutputStream out = new FileOutputStream(file);
            document.writeTo(out);
            out.close();
            callback.success(file.getAbsolutePath());
        } catch (Exception e) {
            callback.failure();
        } finally {
            document.close();
        }
    }
}
