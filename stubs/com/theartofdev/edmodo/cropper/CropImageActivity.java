// Stand-in for Android Image Cropper's crop screen (com.theartofdev.edmodo.cropper is not served):
// shows nothing; loads the source image, cuts the largest centred part with the asked aspect
// ratio, writes it to a cache file and returns that file's Uri (or the error) as its result.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try {
            Uri source = intent.getParcelableExtra(CropImage.EXTRA_SOURCE);
            InputStream in = getContentResolver().openInputStream(source);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            if (bitmap == null) throw new IOException("Cannot read an image from " + source);

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int aspectX = intent.getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
            int aspectY = intent.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
            // Without a positive ratio the whole image is returned, where the library's screen
            // would let the user crop freely.
            if (aspectX > 0 && aspectY > 0) {
                if ((long) width * aspectY > (long) height * aspectX) width = height * aspectX / aspectY;
                else height = width * aspectY / aspectX;
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);

            Bitmap.CompressFormat format = (Bitmap.CompressFormat) intent.getSerializableExtra(CropImage.EXTRA_FORMAT);
            String extension = format == Bitmap.CompressFormat.PNG ? ".png" : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
            File file = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + extension);
            FileOutputStream out = new FileOutputStream(file);
            cropped.compress(format, intent.getIntExtra(CropImage.EXTRA_QUALITY, 100), out);
            out.close();
            setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT_URI, Uri.fromFile(file)));
        } catch (Exception e) {
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_ERROR, e));
        }
        finish();
    }
}
