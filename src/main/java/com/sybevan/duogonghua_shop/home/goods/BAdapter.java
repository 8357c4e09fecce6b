/*
 * Feeds a youth banner with local Drawable images: each page is a BannerImageHolder built from the
 * item_image layout, and binding puts that page's Drawable straight into its ImageView, so nothing
 * is loaded or cached here.
 */
package com.sybevan.duogonghua_shop.home.goods;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sybevan.duogonghua_shop.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class BAdapter extends BannerAdapter<Drawable, RecyclerView.ViewHolder> {
    public BAdapter(List<Drawable> datas) {
        super(datas);

    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new BannerImageHolder(BannerUtils.getView(parent, R.layout.item_image));
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, Drawable data, int position, int size) {
        // The cast holds because onCreateHolder creates only BannerImageHolder instances.
        BannerImageHolder imageHolder = (BannerImageHolder) holder;
        imageHolder.imageView.setImageDrawable(data);
    }
}
