/*
 * Shows event cards in a banner. Each card has a rounded poster, a rounded background image, a
 * status badge, the event name, the registration and event times, the address and a view count.
 * The badge text and colour come from getDelFlag. Three click targets report to the listener with
 * the position, an action text and the event id: the two star images send "点击" and the poster
 * sends "点击详情". The listener is read when a tap happens, so one must be set before the user taps a
 * card.
 */
package com.quadavex.media.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.quadavex.media.R;
import com.quadavex.media.entity.ActivityItemmEntity;
import com.youth.banner.adapter.BannerAdapter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import shared.common.app.util.ImageLoader;

import java.util.List;

public class ImageBannerActivityAdapter extends BannerAdapter<ActivityItemmEntity, ImageBannerActivityAdapter.ActivityViewHolder> {

    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int position, String type, int id, View view);
    }

    public ImageBannerActivityAdapter(List<ActivityItemmEntity> datas){
        super(datas);
    }

    @Override
    //创建ViewHolder，可以用viewType这个字段来区别布局
    public ActivityViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_activity_num, parent, false);
        return new ActivityViewHolder(view);
    }

    @Override
    //绑定数据
    public void onBindView(ActivityViewHolder holder, ActivityItemmEntity activityItemmEntity, int position, int size) {
        // The poster has corners of radius 30 and shows the placeholder while it loads.
        ImageLoader.loadRounded(holder.image, activityItemmEntity.getPosterPicture(), R.mipmap.placeholder,30);
        // MultiTransformation applies its steps in order, so the image is center-cropped first and
        // the cropped result is then given corners of radius 10. Rounding first would let the crop
        // cut the corners off.
        Glide.with(holder.background).load(R.drawable.bg_activity_img)
                .apply(new RequestOptions().transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(10))))
                .into(holder.background);


        // 其他状态默认显示已结束
        String status = "已结束";
        // 3 gives a black "报名未开始" badge, 4 a red "报名中", 5 a black "活动未开始" and 6 a black "活动进行中".
        // 88 keeps the "已结束" text with a black badge. Any other value, such as 7, also shows "已结束"
        // but leaves the background from the holder's previous bind.
        if (activityItemmEntity.getDelFlag()==3){
            holder.signUpStatus.setBackground(holder.signUpStatus.getResources().getDrawable(R.drawable.bg_sign_up_black_results));
            status = "报名未开始";
        }else if (activityItemmEntity.getDelFlag()==4){
            holder.signUpStatus.setBackground(holder.signUpStatus.getResources().getDrawable(R.drawable.bg_sign_up_red_results));
            status = "报名中";
        }else if (activityItemmEntity.getDelFlag()==5){
            holder.signUpStatus.setBackground(holder.signUpStatus.getResources().getDrawable(R.drawable.bg_sign_up_black_results));
            status = "活动未开始";
        }else if (activityItemmEntity.getDelFlag()==6){
            holder.signUpStatus.setBackground(holder.signUpStatus.getResources().getDrawable(R.drawable.bg_sign_up_black_results));
            status = "活动进行中";
        }else if (activityItemmEntity.getDelFlag()==88){
            holder.signUpStatus.setBackground(holder.signUpStatus.getResources().getDrawable(R.drawable.bg_sign_up_black_results));
        }
        // The text is set after the branches, so each page gets exactly one status.
        holder.signUpStatus.setText(status);


        holder.title.setText(activityItemmEntity.getEventName());
        // A null registration time appears as "null" after the label, because of string
        // concatenation.
        holder.time.setText("报名时间:"+activityItemmEntity.getRegistrationTime());
        holder.eventTime.setText("活动时间:"+activityItemmEntity.getEventTime());
        holder.address.setText(activityItemmEntity.getEventAddress());
        // Concatenating with "" converts the click count to text, because setText with an int
        // would be read as a resource id.
        holder.eyesNum.setText("" + activityItemmEntity.getVirtualClick());


        // The handlers are replaced on every bind, so they capture the position and id of the page
        // currently shown in this holder.
        holder.starOffImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener would fail here when the tap happens, not when the page is
                // bound.
                listener.onItemClick(position, "点击",activityItemmEntity.getId(),v);
            }
        });
        holder.starOnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, "点击",activityItemmEntity.getId(),v);
            }
        });
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, "点击详情",activityItemmEntity.getId(),v);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The views are looked up once, when the holder is created. The ids must exist in
     * banner_image_activity_num or the fields stay null.
     */
    public class ActivityViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView starOffImage;
        public ImageView starOnImage;
        public ImageView eyesImage;
        public TextView starOffNum;
        public TextView starOnNum;
        public TextView eyesNum;
        public TextView title;
        public TextView time;
        public TextView address;
        public TextView eventTime;
        public TextView signUpStatus;
        public ImageView background;

        public ActivityViewHolder(@NonNull View view) {
            super(view);
            image = view.findViewById(R.id.image);
            starOffImage = view.findViewById(R.id.img_star_off);
            starOnImage = view.findViewById(R.id.img_star_on);
            eyesImage = view.findViewById(R.id.img_eyes);
            starOffNum = view.findViewById(R.id.tv_star_off_num);
            starOnNum = view.findViewById(R.id.tv_star_on_num);
            eyesNum = view.findViewById(R.id.tv_eyes_num);
            title = view.findViewById(R.id.bannerTitle);
            time = view.findViewById(R.id.tv_time);
            address = view.findViewById(R.id.tv_address);
            eventTime = view.findViewById(R.id.tv_time_event);
            signUpStatus = view.findViewById(R.id.tv_sing_up);
            background = view.findViewById(R.id.img_bg);
        }
    }
}
