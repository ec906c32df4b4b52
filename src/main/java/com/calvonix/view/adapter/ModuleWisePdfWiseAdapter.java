/*
 * Shows PDF entries in a RecyclerView, one data-bound row per ModuleWisePdfViewModel, and starts a
 * download when a row's download icon is tapped. The adapter reads the list it was given for each
 * bind and count, so changes to that list show only after a notify call. onBindViewHolder sets the
 * name text, wires the click to downloadPdf with the entry's full name, then hands the view model
 * to the row's binding.
 */
package com.calvonix.view.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calvonix.constant.Constant;
import com.calvonix.databinding.ModuleWisePdfBinding;
import com.calvonix.view_model.ModuleWisePdfViewModel;

import java.io.File;
import java.util.List;

public class ModuleWisePdfWiseAdapter extends RecyclerView.Adapter<ModuleWisePdfWiseAdapter.ViewHolder> {
    private LayoutInflater layoutInflater;
    private Context context;
    private List<ModuleWisePdfViewModel> moduleWisePdfViewModelList;

    public ModuleWisePdfWiseAdapter(Context context, List<ModuleWisePdfViewModel> moduleWisePdfViewModels) {
        this.context = context;
        this.moduleWisePdfViewModelList = moduleWisePdfViewModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because RecyclerView attaches the row itself.
        ModuleWisePdfBinding binding = ModuleWisePdfBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ModuleWisePdfViewModel moduleWisePdfViewModel = moduleWisePdfViewModelList.get(position);
        holder.binding.tvPdfName.setText(moduleWisePdfViewModel.getName());
        // A new listener is set on each bind, replacing the one from the view's previous entry, so
        // a recycled row downloads its current entry.
        holder.binding.ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadPdf(moduleWisePdfViewModel.getFullName());
            }
        });
        holder.bind(moduleWisePdfViewModel);
    }

    @Override
    public int getItemCount() {
        return moduleWisePdfViewModelList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ModuleWisePdfBinding binding;

        public ViewHolder(@NonNull ModuleWisePdfBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(ModuleWisePdfViewModel moduleWisePdfViewModel) {
            binding.setModuleWisePdfList(moduleWisePdfViewModel);
        }
    }

    /**
     * Makes sure a "Subject" folder exists under the external storage root, then calls
     * Constant.downloadByFileManager for the name. isDirectoryCreated is true only when the folder
     * was missing and mkdirs succeeded, so the "downloading" toast appears just in that case; the
     * download call happens in both branches.
     */
    private void downloadPdf(String fullName) {
        File destinationFile = new File(Environment.getExternalStorageDirectory() + File.separator + "Subject");
        boolean isDirectoryCreated = false;
        if (!destinationFile.exists()) {
            isDirectoryCreated = destinationFile.mkdirs();

        }
        if (isDirectoryCreated) {
            Toast.makeText(context, "File is downloading ", Toast.LENGTH_SHORT).show();
            Constant.downloadByFileManager(context, fullName);
        } else {
            Constant.downloadByFileManager(context, fullName);
        }
    }
}
