/*
 * Binds DriverReviews to rows that show the client name, the comment and a star rating. Edit and
 * delete icons appear only on reviews whose client device id equals an id the constructor derives
 * from Build fields. Taps go to ReviewsListener: delete passes the item and its position, and edit
 * passes the item.
 */
package com.velleren.sat7a.ui.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velleren.sat7a.databinding.ReviewLayoutBinding;
import com.velleren.sat7a.network.models.DriverReviews;
import com.velleren.sat7a.ui.adapters.listeners.ReviewsListener;

import java.util.ArrayList;

public class ReviewsAdapter extends RecyclerView.Adapter<ReviewsAdapter.MyViewHolder> {

    ArrayList<DriverReviews> drivers;
    Context context;
    String device_id;
    ReviewsListener reviewsListener;

    public ReviewsAdapter(ArrayList<DriverReviews> drivers, Context context, ReviewsListener reviewsListener) {
        this.drivers = drivers;
        this.context = context;
        this.reviewsListener = reviewsListener;
        // Each term is the length of a Build string mod 10, a single digit that string
        // concatenation appends after "35", so the result has 14 characters; e.g. a BOARD of
        // length 12 adds "2". The id depends only on Build values, so the match in
        // onBindViewHolder repeats across runs on one device.
        device_id = "35" + //we make this look like a valid IMEI

                Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +

                Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 +

                Build.HOST.length() % 10 + Build.ID.length() % 10 +

                Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10 +

                Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 +

                Build.TYPE.length() % 10 + Build.USER.length() % 10;


    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        ReviewLayoutBinding driverLayoutBinding = ReviewLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
        return new MyViewHolder(driverLayoutBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final DriverReviews item = drivers.get(position);

        if (item.getClientName() != null && item.getClientName().length() > 0) {
            holder.reviewLayoutBinding.txtName.setText(item.getClientName());
        } else {
            holder.reviewLayoutBinding.txtName.setText("");
        }

        if (item.getClientComment() != null && item.getClientComment().length() > 0) {
            holder.reviewLayoutBinding.txtComment.setText(item.getClientComment());
        } else {
            holder.reviewLayoutBinding.txtComment.setText("");
        }

        // The rate string must parse as a float, e.g. "4.5" sets a rating of 4.5; a null or empty
        // rate shows zero.
        if (item.getClientRate() != null && item.getClientRate().length() > 0) {
            holder.reviewLayoutBinding.ratingBar.setRating(Float.parseFloat(item.getClientRate()));
        } else {
            holder.reviewLayoutBinding.ratingBar.setRating(0);
        }

        // With a null listener the icons' visibility is left untouched and keeps whatever the
        // layout or a recycled row set.
        if (reviewsListener != null) {
            if (item.getClientDeviceId() != null && item.getClientDeviceId().equals(device_id)) {
                holder.reviewLayoutBinding.imgDelete.setVisibility(View.VISIBLE);
                holder.reviewLayoutBinding.imgEdit.setVisibility(View.VISIBLE);
            } else {
                holder.reviewLayoutBinding.imgDelete.setVisibility(View.GONE);
                holder.reviewLayoutBinding.imgEdit.setVisibility(View.GONE);
            }
        }

        // The position is captured at bind time and passed to onDeleteClicked together with the
        // item.
        holder.reviewLayoutBinding.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reviewsListener != null) {
                    reviewsListener.onDeleteClicked(item, position);
                }
            }
        });


        holder.reviewLayoutBinding.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reviewsListener != null) {
                    reviewsListener.onEditClicked(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {


        private ReviewLayoutBinding reviewLayoutBinding;

        public MyViewHolder(ReviewLayoutBinding reviewLayoutBinding) {
            super(reviewLayoutBinding.getRoot());
            this.reviewLayoutBinding = reviewLayoutBinding;
        }


    }
}
