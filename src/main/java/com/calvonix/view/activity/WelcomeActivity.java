/*
 * Shows the logged-in user's classes and the modules of the chosen class, both fetched from a SOAP
 * web service. onCreate starts UserClassAsyncTask, and its parsed class names fill the spinner in
 * setClassList. Choosing a class, or the first class by default, runs UserClassModuleAsyncTask
 * with that class and the stored subject and title. If the first returned module's url is "Term
 * Book", a horizontal subject strip is built with ClassWiseSubjectAdapter, whose own request
 * reports back through updateModuleListener into initRecycler. Otherwise the modules go straight
 * to initRecycler.
 */
package com.calvonix.view.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvonix.R;
import com.calvonix.constant.Constant;
import com.calvonix.databinding.ActivityWelcomeBinding;
import com.calvonix.listener.UpdateModuleListener;
import com.calvonix.model.DemoModel;
import com.calvonix.model.UserClassModuleModel;
import com.calvonix.sharePreference.SharePreferences;
import com.calvonix.utils.DialogUtils;
import com.calvonix.view.adapter.ClassWiseAdapter;
import com.calvonix.view.adapter.ClassWiseSubjectAdapter;
import com.calvonix.view_model.ClassWiseListViewModel;
import com.calvonix.view_model.WelcomeViewModel;
import com.calvonix.view_model.viewModelFactory.WelcomeViewModelFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;
import org.angmarch.views.SpinnerTextFormatter;
import org.xmlpull.v1.XmlPullParserException;

public class WelcomeActivity extends AppCompatActivity implements View.OnClickListener {

    private ActivityWelcomeBinding welcomeBinding;
    public static WelcomeViewModel welcomeViewModel;
    public static ClassWiseListViewModel classWiseListViewModel;
    private RecyclerView recyclerView,recyclerViewSubject;
    private ClassWiseAdapter classWiseAdapter;
    private ClassWiseSubjectAdapter classWiseSubjectAdapter;
    private List<String> classList;
    private List<UserClassModuleModel> userClassModuleModels;
    /**
     * Class name sent in the cls element of the module request. It is set from the spinner
     * selection, or on first load from the first class in the list.
     */
    private String selecteClass="";
    /**
     * Stays true until the user picks a spinner item. While it is true, setClassList auto-loads
     * the modules of the first class.
     */
    private boolean isDefault=true;
    /**
     * Handed to ClassWiseSubjectAdapter, which calls success with the modules parsed for a tapped
     * subject.
     */
    public UpdateModuleListener updateModuleListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       welcomeBinding= DataBindingUtil.setContentView(this,R.layout.activity_welcome);
        // The factory gives the view model a DemoModel and this activity. ViewModelProviders keeps
        // one instance per activity scope across configuration changes.
        welcomeViewModel = ViewModelProviders.of(this,new WelcomeViewModelFactory(new DemoModel(),this)).get(WelcomeViewModel.class);
        welcomeBinding.setWelcomeViewModel(welcomeViewModel);
        // The spinner is filled only when this fetch completes in onPostExecute. That runs on the
        // main thread after onCreate returns, so updateModuleListener, which is assigned below, is
        // already set by the time any adapter receives it.
        new UserClassAsyncTask().execute();
        initView();
        // success rebuilds the vertical module list with the new data, and failure does nothing.
        updateModuleListener = new UpdateModuleListener() {
            @Override
            public void success(List<UserClassModuleModel> userClassModuleModelslst) {
                initRecycler(userClassModuleModelslst);
            }
            @Override
            public void failure(List<UserClassModuleModel> userClassModuleModels) {

            }
        };

    }

    private void initView() {
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }
    /**
     * Called from UserClassAsyncTask.onPostExecute with the parsed class names. When logged in it
     * fills the header texts, then wires up the spinner and may trigger the first module load.
     */
    private void setClassList(List<String> list) {
        if(SharePreferences.getInstance().getIsLogin()) {
            ((TextView) findViewById(R.id.tv_login_user)).setText(SharePreferences.getInstance().getUserName());
            ((TextView) findViewById(R.id.tv_subTitle)).setText(SharePreferences.getInstance().getSubTitle());
        }
        final NiceSpinner spinner = findViewById(R.id.spinner_cl);
       // Shows each class name as plain text, both in the dropdown and as the selected value.
       SpinnerTextFormatter textFormatter = new SpinnerTextFormatter<String>() {
            @Override
            public Spannable format(final String item) {
                return new SpannableString(item);
            }
        };
       spinner.setSpinnerTextFormatter(textFormatter);
       spinner.setSelectedTextFormatter(textFormatter);
        // Each selection stores the class name in SharePreferences and refetches modules. Clearing
        // isDefault stops any later automatic first-class load.
        spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                selecteClass = (String) spinner.getSelectedItem();
                SharePreferences.getInstance().setClassName(selecteClass);
                new UserClassModuleAsyncTask().execute();
                isDefault =false;
            }
        });
        spinner.attachDataSource(list);
        // Example: for the list ["6","7"] with no prior selection, selecteClass becomes "6" and
        // its modules are loaded. An empty list loads nothing. Unlike a spinner selection, this
        // path does not write the class name to SharePreferences.
        if(isDefault && !list.isEmpty()){
            selecteClass=list.get(0);
            new UserClassModuleAsyncTask().execute();
        }


    }
    /**
     * Builds a new vertical ClassWiseAdapter on every call, so the previous list is replaced, not
     * appended to. Each module's url and moduleName become one ClassWiseListViewModel. Called both
     * after a module fetch and from the listener's success callback.
     */
    private void initRecycler(final List<UserClassModuleModel> list) {
        recyclerView = findViewById(R.id.rv_ottlist);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<ClassWiseListViewModel> passList = new ArrayList<>();
        for (UserClassModuleModel item : list) {
            passList.add(new ClassWiseListViewModel(item.getUrl(), item.getModuleName()));
        }
        classWiseAdapter = new ClassWiseAdapter(this, passList);
        recyclerView.setAdapter(classWiseAdapter);
    }

    /**
     * Builds the horizontal subject strip from the same module models. The adapter receives
     * updateModuleListener so that tapping a subject can reload the vertical list.
     */
    private void initRecyclerSubjectList(final List<UserClassModuleModel> list) {
        recyclerViewSubject = findViewById(R.id.rv_subject_list);
        recyclerViewSubject.setHasFixedSize(true);
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(WelcomeActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerViewSubject.setLayoutManager(horizontalLayoutManagaer);
        List<ClassWiseListViewModel> passList = new ArrayList<>();
        for (UserClassModuleModel item : list) {
            passList.add(new ClassWiseListViewModel(item.getUrl(), item.getModuleName()));
        }
        classWiseSubjectAdapter = new ClassWiseSubjectAdapter(this, passList,updateModuleListener);
        recyclerViewSubject.setAdapter(classWiseSubjectAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_logout:
                DialogUtils.logout(this);
                break;
        }

    }
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    /**
     * Posts a ClassbyUser SOAP envelope built from values stored in SharePreferences and returns
     * the raw response body for parsing on the main thread.
     */
    class UserClassAsyncTask extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected String doInBackground(String... params) {
            try {
                OkHttpClient client = new OkHttpClient();
                MediaType mediaType = MediaType.parse("text/xml");
                // Each value is HTML-encoded before insertion, so characters such as < or & cannot
                // break the XML. String.valueOf turns a null preference into the text "null".
                RequestBody body = RequestBody.create(mediaType, "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n" +
                        "  <soap:Body>\r\n" +
                        "    <ClassbyUser xmlns=\"http://tempuri.org/\">\r\n" +
                        "      <id>"+ TextUtils.htmlEncode(String.valueOf(SharePreferences.getInstance().getUserPassword()))+"</id>\r\n" +
                        "      <username>"+TextUtils.htmlEncode(String.valueOf(SharePreferences.getInstance().getUserName()))+"</username>\r\n" +
                        "    </ClassbyUser>\r\n" +
                        "  </soap:Body>\r\n" +
                        "</soap:Envelope>");
                Request request = new Request.Builder()
                        .url("http://soap-service.example/webservice.asmx?op=ClassbyUser")
                        .post(body)
                        .addHeader("content-type", "text/xml")
                        .addHeader("cache-control", "no-cache")
                        .addHeader("postman-token", "c9a0caaf-e060-a0cb-d33c-683f98ffe30b")
                        .build();
                // This is a blocking call, which is allowed here because doInBackground runs off
                // the main thread.
                Response response = client.newCall(request).execute();
                return response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            // On a network or I/O failure an empty string is returned, and onPostExecute passes
            // that to the parser.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // setClassList runs only if parsing succeeds. A parse error is just logged and the
                // spinner stays empty.
                classList = Constant.parseXMLUserClass(result);
                setClassList(classList);
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Fetches the modules of selecteClass while a non-cancelable "Please Wait" dialog blocks the
     * screen.
     */
    class UserClassModuleAsyncTask extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(WelcomeActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait");
            progressDialog.show();
        }
        @Override
        protected String doInBackground(String... params) {
            try {
                OkHttpClient client = new OkHttpClient();
                MediaType mediaType = MediaType.parse("text/xml");
                // selecteClass is read when the background work runs, not when the task is
                // created.
                RequestBody body = RequestBody.create(mediaType, "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n" +
                        "  <soap:Body>\r\n" +
                        "    <module xmlns=\"http://tempuri.org/\">\r\n" +
                        "      <subj>"+ TextUtils.htmlEncode(String.valueOf(SharePreferences.getInstance().getSubject()))+"</subj>\r\n" +
                        "      <title>"+TextUtils.htmlEncode(String.valueOf(SharePreferences.getInstance().getSubTitle()))+"</title>\r\n" +
                        "      <cls>"+TextUtils.htmlEncode(String.valueOf(selecteClass))+"</cls>\r\n" +
                        "    </module>\r\n" +
                        "  </soap:Body>\r\n" +
                        "</soap:Envelope>");
                Request request = new Request.Builder()
                        .url("http://soap-service.example/webservice.asmx?op=test")
                        .post(body)
                        .addHeader("content-type", "text/xml")
                        .addHeader("cache-control", "no-cache")
                        .addHeader("postman-token", "5b166b68-34c7-c3d5-cd82-aad97d1c5da4")
                        .build();
                Response response = client.newCall(request).execute();
                return response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                userClassModuleModels = Constant.parseXMLModuleResponse(result);
                // A null or empty result leaves the screen unchanged, but the dialog is still
                // dismissed below.
                if (userClassModuleModels != null && !userClassModuleModels.isEmpty()) {
                    // The first module's url decides the layout. If it equals "Term Book" in any
                    // letter case, a marker is stored and the subject strip is shown, built from
                    // these models. Otherwise the strip is hidden and the modules are listed
                    // directly.
                    if (userClassModuleModels.get(0).getUrl().equalsIgnoreCase("Term Book")){
                        SharePreferences.getInstance().setTERM_BOOK("Term Book-1");
                        findViewById(R.id.sub_list_ll).setVisibility(View.VISIBLE);
                        initRecyclerSubjectList(userClassModuleModels);
                    }else {
                        findViewById(R.id.sub_list_ll).setVisibility(View.GONE);
                        initRecycler(userClassModuleModels);
                    }
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Both catch blocks fall through to here, so the dialog is dismissed after success and
            // after failure alike.
            progressDialog.dismiss();
        }
    }


    private void toUpdateModule() {
        classWiseListViewModel = new ViewModelProvider(WelcomeActivity.this).get(ClassWiseListViewModel.class);
        final Observer<List<UserClassModuleModel>> userObserver = new Observer<List<UserClassModuleModel>>() {
            @Override
            public void onChanged(final List<UserClassModuleModel> newName) {
                initRecycler(newName);
            }
        };
        classWiseListViewModel.getModuleListSubWise().observe(this, userObserver);
    }

}
