package com.garteria.artravel.entity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.support.annotation.RequiresApi;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that returns a Gaussian-blurred ARGB_8888 copy of the loaded bitmap; the
 * RenderScript context is made once per instance.
 */
public class BlurTransformation implements Transformation {
    RenderScript rs;

    public BlurTransformation(Context context) {
        super();
        rs = RenderScript.create(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public Bitmap transform(Bitmap bitmap) {
        // Create another bitmap that will hold the results of the filter.
        Bitmap blurredBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Allocate memory for Renderscript to work with
        Allocation input = Allocation.createFromBitmap(rs, blurredBitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
        Allocation output = Allocation.createTyped(rs, input.getType());
        // Load up an instance of the specific script that we want to use.
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // The intrinsic reads from input and writes to a separate output allocation of the same
        // type, so the copy is never blurred in place.
        script.setInput(input);
        // Set the blur radius
        script.setRadius(25);
        // Start the ScriptIntrinisicBlur
        script.forEach(output);
        // Copy the output to the blurred bitmap
        output.copyTo(blurredBitmap);

        // Picasso requires the source to be recycled when a different bitmap is returned; the copy
        // above makes the result a new object.
        bitmap.recycle();
        return blurredBitmap;
    }

    /**
     * Picasso uses this key in its cache, so every instance with this constant key is treated as
     * the same transformation.
     */
    @Override
    public String key() {
        return "blur";
    }
}
