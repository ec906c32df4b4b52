/*
 * Adapter for a checkable list of class names. Each checkbox change stores the flag on its
 * ClassListViewModel and rebuilds sel_class_str from every checked item. It then pushes that
 * string into the static classListViewModel of SignUpActivity.
 */
package com.calvonix.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.calvonix.databinding.ClassListBinding;
import com.calvonix.view.activity.SignUpActivity;
import com.calvonix.view_model.ClassListViewModel;

import java.util.List;

public class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private Context context;
    private List<ClassListViewModel> classList;
    /**
     * Holds the checked class names, each followed by a comma. For example, checking "6" and "8"
     * gives "6,8,". It is empty when nothing is checked.
     */
    public  String sel_class_str ="";

    public ClassAdapter(Context context, List<ClassListViewModel> classList) {
        this.context = context;
        this.classList = classList;
    }

    @Override
    public ClassAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ClassListBinding binding = ClassListBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ClassAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ClassAdapter.ViewHolder holder, int position) {
        final ClassListViewModel classListViewModel = classList.get(position);
        holder.binding.className.setText(classListViewModel.getClassName());

        holder.binding.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            public void onCheckedChanged(CompoundButton cb, boolean on)
            {
                classListViewModel.setChecked(on);
                sel_class_str="";
                // The string is rebuilt from the whole list, so it follows list order, not the
                // order of the clicks.
                for (ClassListViewModel item : classList) {
                    if (item.isChecked()) {
                        sel_class_str=sel_class_str+item.getClassName() + ",";
                    }
                }
                // setValue must run on the main thread, which holds here because checkbox
                // callbacks are delivered on it.
                SignUpActivity.classListViewModel.getSelectedClassList().setValue(sel_class_str);
            }
        });

        holder.bind(classListViewModel);
    }

    @Override
    public int getItemCount() {
        return classList.size();
    }

    public void refresh(Context context){
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ClassListBinding binding;
        public ViewHolder(ClassListBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
        public void bind(ClassListViewModel classListViewModel){
            binding.setClassList(classListViewModel);
        }
    }
}
