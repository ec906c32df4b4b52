/*
 * Checks typed credentials and logs in through a SOAP web service, saving the returned user's
 * details in SharePreferences and opening WelcomeActivity on success. toLogin reads the bound
 * username and password LiveData and trims them into uname and pwd. LoginAsyncTask then reads
 * those fields on its background thread, so toLogin must fill them before the task runs. parseXML
 * turns a subject-table XML string into SubjectListModel objects.
 */
package com.calvonix.view_model;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvonix.constant.Constant;
import com.calvonix.model.DemoModel;
import com.calvonix.model.LoginResponseModel;
import com.calvonix.model.SubjectListModel;
import com.calvonix.sharePreference.SharePreferences;
import com.calvonix.view.activity.WelcomeActivity;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**********************************************************************
 *
 * ViewModel class for SignInActivity
 *
 **********************************************************************/

public class LoginViewModel extends ViewModel {

    public MutableLiveData<String> username = new MutableLiveData<>();
    public MutableLiveData<String> password = new MutableLiveData<>();
    String uname = "", pwd = "";
    private Context context;
    Response response;
    private DemoModel demoModel;

    public LoginViewModel(Context context, DemoModel demoModel) {
        this.context = context;
        this.demoModel = demoModel;
    }

    /**
     * The username is checked before the password, and each failure shows its own toast and
     * returns, so only the first empty field is reported.
     */
    public void toLogin() {
        if (username != null) {
            String usernameValue = username.getValue();
            // A null value counts as empty, and trimming turns input such as "  " into "", which
            // is rejected.
            uname = usernameValue != null ? usernameValue.trim() : "";
            if (uname != null && uname.length() == 0) {
                Toast.makeText(context, "Please enter the username", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (password != null) {
            String passwordValue = password.getValue();
            pwd = passwordValue != null ? passwordValue.trim() : "";
            if (pwd != null && pwd.length() == 0) {
                Toast.makeText(context, "Please enter the password", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Starts the network call only when both trimmed values have content.
        if (uname.length() > 0 && pwd.length() > 0) {
            new LoginAsyncTask().execute();
        }
    }

    /**
     * Walks the pull events once: a "Table" start tag begins a new subject seeded with its id
     * attribute, child subj_id and subject_name tags fill it, and the matching end tag appends it.
     * For <Table id="7"><subj_id>3</subj_id><subject_name>Math</subject_name></Table> the result
     * is one subject with id "3" and name "Math", since subj_id overwrites the attribute. Child
     * tags before any Table are ignored. An IllegalStateException is printed and whatever was
     * built so far is returned.
     */
    public ArrayList<SubjectListModel> parseXML(String myXml) throws XmlPullParserException, IOException {
        ArrayList<SubjectListModel> subjectList = null;
        try {
            XmlPullParser pullParserForXML = XmlPullParserFactory.newInstance().newPullParser();
            pullParserForXML.setInput(new StringReader(myXml));
            pullParserForXML.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            int eventType = pullParserForXML.getEventType();
            SubjectListModel subject = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String tagName = null;
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        subjectList = new ArrayList<SubjectListModel>();
                        break;
                    case XmlPullParser.START_TAG:
                        tagName = pullParserForXML.getName();
                        if (tagName.equals("Table")) {
                            subject = new SubjectListModel();
                            subject.setSub_id(pullParserForXML.getAttributeValue(null, "id"));
                        } else if (subject != null) {
                            if (tagName.equals("subj_id")) {
                                // nextText leaves the parser on this element's end tag, so the
                                // next() call below moves past it.
                                subject.setSub_id(pullParserForXML.nextText());
                            } else if (tagName.equals("subject_name")) {
                                subject.setSub_name(pullParserForXML.nextText());
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        tagName = pullParserForXML.getName();
                        if (tagName.equalsIgnoreCase("Table") && subject != null) {
                            subjectList.add(subject);
                        }
                        break;
                }
                eventType = pullParserForXML.next();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        return subjectList;
    }

    /**
     * Shows a non-cancelable progress dialog, runs the login request off the main thread, and
     * dismisses the dialog afterwards.
     */
    class LoginAsyncTask extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                OkHttpClient client = new OkHttpClient();

                MediaType mediaType = MediaType.parse("text/xml");
                // Credentials are HTML-encoded so characters such as < or & in them cannot break
                // the XML envelope.
                RequestBody body = RequestBody.create(mediaType, "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n  <soap:Body>\r\n    <login xmlns=\"http://tempuri.org/\">\r\n      <uname>" + TextUtils.htmlEncode(uname) + "</uname>\r\n      <pwd>" + TextUtils.htmlEncode(pwd) + "</pwd>\r\n    </login>\r\n  </soap:Body>\r\n</soap:Envelope>");
                Request request = new Request.Builder()
                        .url("http://webservice.example/webservice.asmx?op=login")
                        .post(body)
                        .addHeader("content-type", "text/xml")
                        .addHeader("cache-control", "no-cache")
                        .addHeader("postman-token", "YOUR_POSTMAN_TOKEN")
                        .build();

                response = client.newCall(request).execute();
                String result = response.body().string();
                ArrayList<LoginResponseModel> users = Constant.parseXMLLoginResponse(result);
                // Success needs both an "OK" HTTP status message and at least one parsed user, and
                // only the first user is used. The stored password comes from the response, while
                // the stored username is the trimmed typed value.
                if (response.message().equalsIgnoreCase("ok") && !users.isEmpty()) {
                    LoginResponseModel user = users.get(0);
                    SharePreferences.getInstance().setUserName(uname);
                    SharePreferences.getInstance().setUserPassword(user.getPassword());
                    SharePreferences.getInstance().setSubject(user.getSubject());
                    SharePreferences.getInstance().setSubTitle(user.getSubjectTitle());
                    SharePreferences.getInstance().setIsLogin(true);
                    Intent intent = new Intent(context, WelcomeActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, a WelcomeActivity already in the task is
                    // brought forward and the activities above it are closed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            }
            // Returns an empty string in every case, so the toast shown afterwards reads
            // "LoginResponse : " whether or not login worked.
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            // Runs on the main thread after doInBackground, including after a caught IOException
            // or XmlPullParserException, so the dialog is dismissed in those cases too.
            progressDialog.dismiss();
            Toast.makeText(context, "LoginResponse : " + s, Toast.LENGTH_SHORT).show();
        }
    }
}
