/*
 * Horizontal strip of Term Book subjects in which the position held in pos is shown as selected.
 * Binding the selected row, or tapping a different one, posts a TermBook SOAP request for that
 * row's name. The parsed modules are then handed to the UpdateModuleListener supplied by the
 * activity. sel_class_str remembers the last requested name, so rebinding the same selection does
 * not fetch again.
 */
package com.calvonix.view.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calvonix.constant.Constant;
import com.calvonix.databinding.SubjectListBinding;
import com.calvonix.listener.UpdateModuleListener;
import com.calvonix.model.UserClassModuleModel;
import com.calvonix.sharePreference.SharePreferences;
import com.calvonix.view_model.ClassWiseListViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParserException;

public class ClassWiseSubjectAdapter extends RecyclerView.Adapter<ClassWiseSubjectAdapter.ViewHolder> {

    private LayoutInflater layoutInflater;
    private Context context;
    private List<ClassWiseListViewModel> subjectViewModelList;
    private ArrayList<UserClassModuleModel> userClassModuleModels;
    /**
     * The name last sent as the type element. It starts empty, so the first bind of position 0
     * always triggers a fetch.
     */
    public  String sel_class_str ="";
    /**
     * The selected position, which is 0 at start.
     */
    public  int pos =0;
    private UpdateModuleListener updateModuleListener;

    public ClassWiseSubjectAdapter(Context context, List<ClassWiseListViewModel> subjectViewModelList,UpdateModuleListener updateModuleListener) {
        this.context = context;
        this.subjectViewModelList = subjectViewModelList;
        this.updateModuleListener = updateModuleListener;
    }

    @Override
    public ClassWiseSubjectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SubjectListBinding binding = SubjectListBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new ClassWiseSubjectAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ClassWiseSubjectAdapter.ViewHolder holder, final int position) {
        final ClassWiseListViewModel classWiseListViewModel  = subjectViewModelList.get(position);
        holder.binding.className.setText(classWiseListViewModel.getItemName());
        // The selected row is dimmed to 0.2 alpha. Example: the first bind of position 0 with the
        // item "Term Book-1" finds sel_class_str empty, so it stores the name and fetches. Later
        // rebinds of that row while it stays selected skip the request.
        if (pos == position) {
            if (!classWiseListViewModel.getItemName().equals(sel_class_str)) {
                sel_class_str=classWiseListViewModel.getItemName();
                new ClassWiseSubjectAdapter.SubjectWiseModuleAsyncTask().execute();
            }
            holder.binding.parentSubLl.setAlpha(0.2f);
        }else {
            holder.binding.parentSubLl.setAlpha(1f);
        }
        // Tapping the row that is already selected does nothing. Otherwise the new position and
        // name are stored before the request starts, and then every row is rebound so the
        // highlight moves. Because sel_class_str already matches, rebinding the new row does not
        // start a second request.
        holder.binding.parentSubLl.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                if (pos == position) {
                    return;
                }
                pos = position;
                sel_class_str=classWiseListViewModel.getItemName();
                new ClassWiseSubjectAdapter.SubjectWiseModuleAsyncTask().execute();
                notifyDataSetChanged();
            }
        });

        holder.bind(classWiseListViewModel);
    }

    @Override
    public int getItemCount() {
        return subjectViewModelList.size();
    }

    public void refresh(Context context){
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final SubjectListBinding binding;

        public ViewHolder(SubjectListBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
        public void bind(ClassWiseListViewModel classWiseListViewModel){
            binding.setSubjectList(classWiseListViewModel);
        }
    }


    /**
     * Shows its progress dialog on the adapter's context, so that context must be able to show
     * dialogs. WelcomeActivity passes itself.
     */
    class SubjectWiseModuleAsyncTask extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait");
            progressDialog.show();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                OkHttpClient client = new OkHttpClient();
                MediaType mediaType = MediaType.parse("text/xml");
                // sel_class_str is read when the background work runs, so a tap made before this
                // point changes what is sent.
                RequestBody body = RequestBody.create(mediaType, "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n" +
                        "  <soap:Body>\r\n" +
                        "    <TermBook xmlns=\"http://tempuri.org/\">\r\n" +
                        "      <subj>"+ TextUtils.htmlEncode(String.valueOf(SharePreferences.getInstance().getSubject()))+"</subj>\r\n" +
                        "      <title>"+TextUtils.htmlEncode(String.valueOf(SharePreferences.getInstance().getSubTitle()))+"</title>\r\n" +
                        "      <type>"+TextUtils.htmlEncode(String.valueOf(sel_class_str))+"</type>\r\n" +
                        "    </TermBook>\r\n" +
                        "  </soap:Body>\r\n" +
                        "</soap:Envelope>");
                Request request = new Request.Builder()
                        .url("http://soap-service.example/webservice.asmx?op=TermBook")
                        .post(body)
                        .addHeader("content-type", "text/xml")
                        .addHeader("cache-control", "no-cache")
                        .addHeader("postman-token", "17a69734-c9d5-6a8a-da89-81c56568b91c")
                        .build();
                Response response = client.newCall(request).execute();
                return response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // On a failed request an empty string is returned, and onPostExecute parses that.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                userClassModuleModels = Constant.parseXMLModuleResponse(result);
                // Any non-null result reaches the listener. In WelcomeActivity an empty list there
                // rebuilds the vertical list with no items.
                if (userClassModuleModels != null) {

                    updateModuleListener.success(userClassModuleModels);
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached after success and after a parse error alike, so the dialog is always closed.
            progressDialog.dismiss();
        }
    }

}
