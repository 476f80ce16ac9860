// Stand-in for com.webviewtopdf.PdfView (not served): writes what a WebView shows to a PDF file
// in pages of A4 proportions, and reports to a Callback. Each page is a picture of the view drawn
// into a Bitmap, stored as a Flate-compressed RGB image in a plain PDF file written here (so it
// needs no print service or native PDF library).
package com.webviewtopdf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.DeflaterOutputStream;

public class PdfView {

    public interface Callback {
        void success(String path);

        void failure();
    }

    public static void createWebPrintJob(Activity activity, WebView webView, File directory, String fileName, Callback callback) {
        try {
            // The page may sit in a small or hidden WebView: it is laid out to its full content for the pictures.
            int width = Math.max(1, webView.getWidth() > 0 ? webView.getWidth() : activity.getWindow().getDecorView().getWidth());
            int pageHeight = width * 297 / 210;
            int contentHeight = Math.max(webView.getHeight(), (int) (webView.getContentHeight() * activity.getResources().getDisplayMetrics().density));
            int pages = Math.max(1, (contentHeight + pageHeight - 1) / pageHeight);
            webView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(Math.max(1, contentHeight), View.MeasureSpec.EXACTLY));
            webView.layout(0, 0, width, Math.max(1, contentHeight));

            // Objects: 1 catalog, 2 page tree, then for page n: 3+3n page, 4+3n contents, 5+3n image.
            ByteArrayOutputStream pdf = new ByteArrayOutputStream();
            ArrayList<Integer> offsets = new ArrayList<>();
            write(pdf, "%PDF-1.4\n");
            offsets.add(pdf.size());
            write(pdf, "1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n");
            StringBuilder kids = new StringBuilder();
            for (int n = 0; n < pages; n++) kids.append(3 + 3 * n).append(" 0 R ");
            offsets.add(pdf.size());
            write(pdf, "2 0 obj\n<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>\nendobj\n");

            Bitmap bitmap = Bitmap.createBitmap(width, pageHeight, Bitmap.Config.ARGB_8888);
            int[] pixels = new int[width * pageHeight];
            for (int n = 0; n < pages; n++) {
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);
                canvas.translate(0, -n * pageHeight);
                webView.draw(canvas);
                bitmap.getPixels(pixels, 0, width, 0, 0, width, pageHeight);
                ByteArrayOutputStream image = new ByteArrayOutputStream();
                DeflaterOutputStream rgb = new DeflaterOutputStream(image);
                for (int pixel : pixels) {
                    // What nothing painted is paper.
                    if (Color.alpha(pixel) == 0) pixel = Color.WHITE;
                    rgb.write(Color.red(pixel));
                    rgb.write(Color.green(pixel));
                    rgb.write(Color.blue(pixel));
                }
                rgb.close();

                int page = 3 + 3 * n;
                offsets.add(pdf.size());
                write(pdf, page + " 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + pageHeight + "] /Contents " + (page + 1)
                        + " 0 R /Resources << /XObject << /Im " + (page + 2) + " 0 R >> >> >>\nendobj\n");
                String draw = "q " + width + " 0 0 " + pageHeight + " 0 0 cm /Im Do Q";
                offsets.add(pdf.size());
                write(pdf, (page + 1) + " 0 obj\n<< /Length " + draw.length() + " >>\nstream\n" + draw + "\nendstream\nendobj\n");
                offsets.add(pdf.size());
                write(pdf, (page + 2) + " 0 obj\n<< /Type /XObject /Subtype /Image /Width " + width + " /Height " + pageHeight
                        + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length " + image.size() + " >>\nstream\n");
                image.writeTo(pdf);
                write(pdf, "\nendstream\nendobj\n");
            }

            webView.requestLayout();

            int xref = pdf.size();
            write(pdf, "xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
            for (int offset : offsets) write(pdf, String.format("%010d 00000 n \n", offset));
            write(pdf, "trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");

            directory.mkdirs();
            File file = new File(directory, fileName);
            FileOutputStream out = new FileOutputStream(file);
            pdf.writeTo(out);
            out.close();
            callback.success(file.getAbsolutePath());
        } catch (Exception e) {
            callback.failure();
        }
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes("ISO-8859-1"));
    }
}
