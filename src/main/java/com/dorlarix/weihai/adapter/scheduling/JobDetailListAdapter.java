/*
 * Lists certificate URLs, each position shown as a picture or as a document label according to
 * map. onBindViewHolder toggles the two views and sets a click handler. A picture click starts
 * ImagePagerActivity with the whole picture list; any other row starts WebActivity_ with its one
 * URL. urlList, map and imgList come from the caller and must agree with each other.
 */
package com.dorlarix.weihai.adapter.scheduling;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorlarix.weihai.R;
import com.dorlarix.weihai.activity.im.WebActivity_;
import com.dorlarix.weihai.imagepager.ImagePagerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The domestic certificates: pictures, which open in the picture screen at their index in
 * imgList (map gives it for each position), and PDFs, which open in the web screen.
 */
public class JobDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<String> urlList;
    /**
     * Key is a position in urlList, value is that picture's index in imgList. E.g. urlList [a.jpg,
     * b.pdf, c.jpg] with imgList [a.jpg, c.jpg] gives map {0→0, 2→1}.
     */
    private final Map<Integer, Integer> map;
    private final List<String> imgList;

    public JobDetailListAdapter(Context context, List<String> urlList, Map<Integer, Integer> map, List<String> imgList) {
        this.context = context;
        this.urlList = urlList;
        this.map = map;
        this.imgList = imgList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_job_detail, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String url = urlList.get(position);
        ImageView iv_certificate = holder.itemView.findViewById(R.id.iv_certificate);
        TextView tv_certificate_pdf = holder.itemView.findViewById(R.id.tv_certificate_pdf);
        // Only membership in map decides the kind; the URL itself is never examined.
        boolean picture = map.containsKey(position);
        // Both views are set on each bind because holders are recycled across the two kinds.
        iv_certificate.setVisibility(picture ? View.VISIBLE : View.GONE);
        tv_certificate_pdf.setVisibility(picture ? View.GONE : View.VISIBLE);
        if (picture) {
            // Only picture rows load an image; document rows show the text view alone.
            Glide.with(context).load(url).into(iv_certificate);
        }
        holder.itemView.setOnClickListener(v -> {
            Intent intent;
            if (picture) {
                // The pager gets every picture so it can swipe between them; in the example above,
                // tapping position 2 opens it at index 1.
                intent = new Intent(context, ImagePagerActivity.class)
                        .putStringArrayListExtra(ImagePagerActivity.EXTRA_IMAGE_URLS, new ArrayList<>(imgList))
                        .putExtra(ImagePagerActivity.EXTRA_IMAGE_INDEX, map.get(position));
            } else {
                // Any position missing from map lands here, passing its URL with fixed
                // "ActivityName" and "type" extras.
                intent = new Intent(context, WebActivity_.class).putExtra("url", url)
                        .putExtra("ActivityName", "JobInformationFragment").putExtra("type", "2");
            }
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return urlList.size();
    }
}
