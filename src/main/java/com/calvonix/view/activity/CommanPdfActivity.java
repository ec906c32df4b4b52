/*
 * Lists the PDFs of one module. onCreate shows the Title extra without its .png suffix, loads the
 * Image extra with Glide and starts one background SOAP request. That request carries the stored
 * subject and subtitle plus the full title. Its reply is parsed on the main thread into
 * ModuleWisePdfModel rows, each wrapped in a ModuleWisePdfViewModel for the adapter. A
 * non-cancelable progress dialog covers the screen from before the request until onPostExecute
 * ends.
 */
package com.calvonix.view.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calvonix.R;
import com.calvonix.constant.Constant;
import com.calvonix.databinding.ActivityCommanPdfBinding;
import com.calvonix.model.ModuleWisePdfModel;
import com.calvonix.sharePreference.SharePreferences;
import com.calvonix.view.adapter.ModuleWisePdfWiseAdapter;
import com.calvonix.view_model.ModuleWisePdfViewModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParserException;

public class CommanPdfActivity extends AppCompatActivity {

    private ActivityCommanPdfBinding pdfBinding;
    private RecyclerView recyclerView;
    private ModuleWisePdfWiseAdapter moduleWisePdfWiseAdapter;
    /**
     * The Title extra as received, with its .png kept, because the request sends it unchanged as
     * the module parameter.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pdfBinding = DataBindingUtil.setContentView(this, R.layout.activity_comman_pdf);
        title = getIntent().getStringExtra("Title");
        ((TextView) findViewById(R.id.tv_title)).setText(title.split("\\.png")[0]);
        Glide.with(this)
                .load(getIntent().getStringExtra("Image"))
                .into((ImageView) findViewById(R.id.iv_module));
        new ModuleWisePdfAsyncTask().execute();
    }

    /**
     * Builds a new adapter on every call instead of updating one; an empty list gives an adapter
     * with zero items.
     */
    private void initRecycler(List<ModuleWisePdfModel> list) {
        recyclerView = findViewById(R.id.rv_pdf_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        List<ModuleWisePdfViewModel> passList = new ArrayList<>();
        for (ModuleWisePdfModel item : list) {
            passList.add(new ModuleWisePdfViewModel(item));
        }
        moduleWisePdfWiseAdapter = new ModuleWisePdfWiseAdapter(this, passList);
        recyclerView.setAdapter(moduleWisePdfWiseAdapter);
    }

    /**
     * Reads the activity's title field in doInBackground, so it must be started after onCreate has
     * set title, as it is.
     */
    class ModuleWisePdfAsyncTask extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            // Not cancelable, so the dialog stays until onPostExecute dismisses it on both the
            // success and the parse-error path.
            progressDialog = new ProgressDialog(CommanPdfActivity.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                OkHttpClient client = new OkHttpClient();
                MediaType mediaType = MediaType.parse("text/xml");
                // htmlEncode escapes XML special characters in each value so they cannot end an
                // element early inside the envelope.
                RequestBody body = RequestBody.create(mediaType, "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n" +
                        "  <soap:Body>\r\n" +
                        "    <ModulePdf xmlns=\"http://tempuri.org/\">\r\n" +
                        "      <subj>" + TextUtils.htmlEncode(String.valueOf(SharePreferences.getInstance().getSubject())) + "</subj>\r\n" +
                        "      <title>" + TextUtils.htmlEncode(String.valueOf(SharePreferences.getInstance().getSubTitle())) + "</title>\r\n" +
                        "      <module>" + TextUtils.htmlEncode(String.valueOf(title)) + "</module>\r\n" +
                        "    </ModulePdf>\r\n" +
                        "  </soap:Body>\r\n" +
                        "</soap:Envelope>");
                Request request = new Request.Builder()
                        .url("http://soap-service.example/webservice.asmx?op=ModulePdf")
                        .post(body)
                        .addHeader("content-type", "text/xml")
                        .addHeader("cache-control", "no-cache")
                        .build();
                // execute blocks this background thread until the reply arrives. An IOException is
                // printed, and the method then returns an empty string.
                Response response = client.newCall(request).execute();
                // OkHttp does not throw on a non-2xx status, so an error page's body is returned
                // here as if it were a normal reply.
                return response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The empty string still reaches onPostExecute and is handed to the parser.
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            try {
                // Parsing runs on the main thread. On an XML or IO exception it is printed, no
                // adapter is set and the list stays blank.
                initRecycler(Constant.parseXMLModuleWisePdfDetails(result));
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Placed after the try so that it runs whether parsing succeeded or either catch block
            // ran.
            progressDialog.dismiss();
        }
    }
}
