/*
 * Drives sign-up through three chained SOAP lookups. Subjects load on start, picking a subject
 * loads its titles, and picking a title loads its classes. Each lookup is a SignUpAsyncTask whose
 * onPostExecute parses on the main thread and fills the next spinner or the class list. Attaching
 * a non-empty list to a spinner fires its first item at once, so opening the screen runs the whole
 * chain down to the classes of the first title. Chosen names go into SignUpViewModel, which reads
 * the selected classes through the public static classListViewModel.
 */
package com.calvonix.view.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvonix.R;
import com.calvonix.constant.Constant;
import com.calvonix.databinding.ActivitySignUpBinding;
import com.calvonix.model.ClassListModel;
import com.calvonix.model.DemoModel;
import com.calvonix.model.SubjectListModel;
import com.calvonix.model.SubjectTitleModel;
import com.calvonix.view.adapter.ClassAdapter;
import com.calvonix.view_model.ClassListViewModel;
import com.calvonix.view_model.SignUpViewModel;
import com.calvonix.view_model.viewModelFactory.SignupViewModelFactory;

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

public class SignUpActivity extends AppCompatActivity {

    private ActivitySignUpBinding signUpBinding;
    private SignUpViewModel signUpViewModel;
    /**
     * Static and reassigned in every onCreate, so it always points at the latest activity's
     * instance. SignUpViewModel reads it when registering.
     */
    public static ClassListViewModel classListViewModel;
    private RecyclerView recyclerView;
    private ClassAdapter classAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        signUpBinding = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        signUpViewModel = ViewModelProviders.of(this, new SignupViewModelFactory(new DemoModel(), this)).get(SignUpViewModel.class);
        signUpBinding.setSignupViewModel(signUpViewModel);
        classListViewModel = ViewModelProviders.of(this).get(ClassListViewModel.class);
        // LiveData delivers only while this activity is started or resumed, so initRecycler runs
        // on the main thread with the latest class list.
        classListViewModel.getClassList().observe(this, new Observer<List<ClassListModel>>() {
            @Override
            public void onChanged(List<ClassListModel> classListModels) {
                initRecycler(classListModels);
            }
        });
        // Subject takes no parameters, hence the empty string; this call starts the chain.
        new SignUpAsyncTask("Subject", "").execute();
    }

    /**
     * Each pick stores the subject name and asks for that subject's titles by sub_id. The list is
     * final so the listener can index it by position.
     */
    private void setSubjectList(final List<SubjectListModel> list) {
        setSpinnerList(findViewById(R.id.spinner_subject), list, new SpinnerTextFormatter<SubjectListModel>() {
            @Override
            public Spannable format(SubjectListModel item) {
                return new SpannableString(item.getSub_name());
            }
        }, new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                signUpViewModel.subject.setValue(list.get(position).getSub_name());
                // The id is escaped because parameters is pasted into the XML body as raw text.
                new SignUpAsyncTask("SubjectTitle", "<subj>" + TextUtils.htmlEncode(list.get(position).getSub_id()) + "</subj>").execute();
            }
        });
    }

    private void setTitleList(final List<SubjectTitleModel> list) {
        setSpinnerList(findViewById(R.id.spinner_title), list, new SpinnerTextFormatter<SubjectTitleModel>() {
            @Override
            public Spannable format(SubjectTitleModel item) {
                return new SpannableString(item.getTitleName());
            }
        }, new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                signUpViewModel.subTitle.setValue(list.get(position).getTitleName());
                // Picking a title asks for its classes by the title's id; the response replaces
                // the whole class list.
                new SignUpAsyncTask("ClassList", "<id>" + TextUtils.htmlEncode(list.get(position).getId()) + "</id>").execute();
            }
        });
    }

    // The first item stands selected once the list is attached, as a pick of it would.
    private void setSpinnerList(NiceSpinner spinner, List<?> list, SpinnerTextFormatter textFormatter, OnSpinnerItemSelectedListener listener) {
        spinner.setSpinnerTextFormatter(textFormatter);
        spinner.setSelectedTextFormatter(textFormatter);
        spinner.setOnSpinnerItemSelectedListener(listener);
        spinner.attachDataSource(list);
        // An empty list fires nothing, so the chain stops here and later spinners and the class
        // list keep what they showed before.
        if (!list.isEmpty()) {
            // Passes the spinner as both parent and view, with position 0 and id 0; the listeners
            // above read only position.
            listener.onItemSelected(spinner, spinner, 0, 0);
        }
    }

    /**
     * Wraps each class name in a new ClassListViewModel marked false, so every class of a newly
     * loaded list starts unselected in a fresh adapter.
     */
    private void initRecycler(List<ClassListModel> list) {
        recyclerView = findViewById(R.id.rv_class_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<ClassListViewModel> passList = new ArrayList<>();
        for (ClassListModel item : list) {
            passList.add(new ClassListViewModel(item.getClass_name(), false));
        }
        classAdapter = new ClassAdapter(this, passList);
        recyclerView.setAdapter(classAdapter);
    }

    // Looks up the subjects, a subject's titles or a title's classes, by the operation's name.
    class SignUpAsyncTask extends AsyncTask<String, String, String> {
        /**
         * operation names both the SOAP body element and the op query parameter. parameters must
         * already be escaped XML, because it is inserted between that element's tags unchanged.
         */
        private final String operation, parameters;

        SignUpAsyncTask(String operation, String parameters) {
            this.operation = operation;
            this.parameters = parameters;
        }

        /**
         * Builds the body element from operation. For example, operation SubjectTitle with
         * parameters <subj>3</subj> gives <SubjectTitle xmlns=...><subj>3</subj></SubjectTitle>.
         * Unlike the other tasks it shows no progress dialog, and on an IOException it returns an
         * empty string.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                OkHttpClient client = new OkHttpClient();
                MediaType mediaType = MediaType.parse("text/xml");
                RequestBody body = RequestBody.create(mediaType, "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n" +
                        "  <soap:Body>\r\n" +
                        "    <" + operation + " xmlns=\"http://tempuri.org/\">" + parameters + "</" + operation + ">\r\n" +
                        "  </soap:Body>\r\n" +
                        "</soap:Envelope>");
                Request request = new Request.Builder()
                        .url("http://soap-service.example/webservice.asmx?op=" + operation)
                        .post(body)
                        .addHeader("content-type", "text/xml")
                        .addHeader("cache-control", "no-cache")
                        .build();
                Response response = client.newCall(request).execute();
                return response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Any operation other than Subject or SubjectTitle is treated as ClassList. The
                // class list goes through LiveData and its observer instead of straight to
                // initRecycler.
                if (operation.equals("Subject")) {
                    setSubjectList(Constant.parseXML(result));
                } else if (operation.equals("SubjectTitle")) {
                    setTitleList(Constant.parseXMLSubTitle(result));
                } else {
                    // setValue is allowed here because onPostExecute runs on the main thread.
                    classListViewModel.getClassList().setValue(Constant.parseXMLClassList(result));
                }
            } catch (XmlPullParserException e) {
                // On a parse exception the spinner or list keeps its old contents and the chain
                // stops at this step.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
