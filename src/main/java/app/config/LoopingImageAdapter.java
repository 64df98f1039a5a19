/*
 * Supplies a ViewPager2 with an almost endless run of drawable resource images: it reports
 * Integer.MAX_VALUE items and maps each position onto the list by modulo. onCreateViewHolder
 * inflates the item layout into an ImageViewHolder, and onBindViewHolder loads the image with
 * Glide and attaches a click listener.
 */
package app.config;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.weldazo.auxacremotecontrol.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LoopingImageAdapter extends RecyclerView.Adapter {
    /**
     * Resource ids shown in order and repeated; the list must not be empty, since the modulo in
     * onBindViewHolder would then divide by zero.
     */
    public final ArrayList<Integer> images;

    public LoopingImageAdapter(ArrayList<Integer> imageList, ViewPager2 viewPager) {
        this.images = imageList;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        // Positions repeat over the image list so paging never ends
        int actualIndex = position % images.size();

        // Decodes to at most 800 by 800 pixels and caches both source and resized data on disk.
        RequestOptions requestOptions = new RequestOptions()
                .override(800, 800)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Intrinsics.checkNotNullExpressionValue(requestOptions, "diskCacheStrategy(...)");

        RequestBuilder<Drawable> request = Glide.with(imageHolder.imageView.getContext())
                .load(images.get(actualIndex));
        request = request.centerInside().dontAnimate();
        request.apply(requestOptions)
                .into(imageHolder.imageView);

        // The listener gets the raw position, not actualIndex, e.g. position 7 with 3 images
        // passes 7 while image 1 shows.
        imageHolder.imageView.setOnClickListener(new MainActivityClickListener(position));
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_container, parent, false);
        Intrinsics.checkNotNull(itemView);
        return new ImageViewHolder(itemView);
    }
}
