/*
 * Shows each module as a card, with an image that Glide loads from the module's url and a caption
 * below it. Tapping a card opens CommanPdfActivity, passing the url and the full item name as the
 * "Image" and "Title" extras.
 */
package com.calvonix.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvonix.databinding.ClassWiseListBinding;
import com.calvonix.view.activity.CommanPdfActivity;
import com.calvonix.view_model.ClassWiseListViewModel;

import java.util.List;

public class ClassWiseAdapter extends RecyclerView.Adapter<ClassWiseAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private Context context;
    private List<ClassWiseListViewModel> classList;

    public ClassWiseAdapter(Context context, List<ClassWiseListViewModel> classList) {
        this.context = context;
        this.classList = classList;
    }

    @Override
    public ClassWiseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ClassWiseListBinding binding = ClassWiseListBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ClassWiseAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ClassWiseAdapter.ViewHolder holder, int position) {
        final ClassWiseListViewModel classListViewModel = classList.get(position);
        Glide.with(context)
                .load(classListViewModel.getUrl())
                .into(holder.binding.ivWel);
        // The caption drops everything from the first ".png" onward. For example, "Algebra.png"
        // shows "Algebra", and a name without ".png" is shown whole.
        holder.binding.tvName.setText(classListViewModel.getItemName().split("\\.png")[0]);
        holder.binding.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title extra keeps the unshortened name, including any ".png" suffix.
                Intent i = new Intent(context, CommanPdfActivity.class);
                i.putExtra("Image",classListViewModel.getUrl());
                i.putExtra("Title",classListViewModel.getItemName());
                context.startActivity(i);
            }
        });
        holder.bind(classListViewModel);
    }

    @Override
    public int getItemCount() {
        return classList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ClassWiseListBinding binding;
        public ViewHolder(ClassWiseListBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
        public void bind(ClassWiseListViewModel classWiseListViewModel){
            binding.setClassWiseList(classWiseListViewModel);
        }
    }
}
