/*
 * Backs the sign-up form. subject and subTitle are set by SignUpActivity's spinners, while
 * username and password are read when toSignUp runs. toSignUp trims and checks the two typed
 * fields; if both are non-empty it sends a Registration SOAP request off the main thread. The
 * request carries the two fields, the chosen subject and title, and the selected classes. The
 * first row of the reply is shown as a toast, and a non-empty password in it finishes the screen.
 */
package com.calvonix.view_model;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvonix.constant.Constant;
import com.calvonix.model.DemoModel;
import com.calvonix.model.RegistrationResModel;
import com.calvonix.view.activity.SignUpActivity;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParserException;

/**********************************************************************
 *
 * ViewModel class for SignUpActivity
 *
 **********************************************************************/

public class SignUpViewModel extends ViewModel {

    public MutableLiveData<String> username = new MutableLiveData<>();
    public MutableLiveData<String> password = new MutableLiveData<>();
    public MutableLiveData<String> subject = new MutableLiveData<>();
    public MutableLiveData<String> subTitle = new MutableLiveData<>();
    /**
     * Trimmed copies made in toSignUp. The background task sends these instead of rereading the
     * LiveData, so it sends exactly the values that were checked.
     */
    String uname = "", pwd = "";
    /**
     * Used for toasts, the progress dialog and, cast to Activity, to finish the screen, so it must
     * be an Activity.
     */
    private Context context;
    private DemoModel demoModel;

    public SignUpViewModel(DemoModel demoModel, Context context) {
        this.demoModel = demoModel;
        this.context = context;
    }

    public void toSignUp() {
        // A null value counts as empty. For example "  asha " becomes "asha", while "   " becomes
        // "" and is refused.
        uname = username.getValue() != null ? username.getValue().trim() : "";
        pwd = password.getValue() != null ? password.getValue().trim() : "";
        // Username is checked first, so with both fields empty only the username message shows.
        if (uname.length() == 0) {
            Toast.makeText(context, "Please enter the username", Toast.LENGTH_SHORT).show();
        } else if (pwd.length() == 0) {
            Toast.makeText(context, "Please enter the password", Toast.LENGTH_SHORT).show();
        } else {
            new RegistrationAsyncTask().execute();
        }
    }

    class RegistrationAsyncTask extends AsyncTask<String, String, String> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            // Built on the same context as the toasts; not cancelable, so the form stays covered
            // until onPostExecute dismisses it.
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
                // subject and subTitle pass through String.valueOf, so an unset value is sent as
                // the text null. classes is the text form of the selected-class value, read from
                // SignUpActivity's static field.
                RequestBody body = RequestBody.create(mediaType, "<soap:Envelope xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">\r\n" +
                        "  <soap:Body>\r\n" +
                        "    <Registration xmlns=\"http://tempuri.org/\">\r\n" +
                        "      <uname>" + TextUtils.htmlEncode(uname) + "</uname>\r\n" +
                        "      <pwd>" + TextUtils.htmlEncode(pwd) + "</pwd>\r\n" +
                        "      <subj>" + TextUtils.htmlEncode(String.valueOf(subject.getValue())) + "</subj>\r\n" +
                        "      <title>" + TextUtils.htmlEncode(String.valueOf(subTitle.getValue())) + "</title>\r\n" +
                        "      <classes>" + TextUtils.htmlEncode(String.valueOf(SignUpActivity.classListViewModel.getSelectedClassList().getValue())) + "</classes>\r\n" +
                        "    </Registration>\r\n" +
                        "  </soap:Body>\r\n" +
                        "</soap:Envelope>");
                Request request = new Request.Builder()
                        .url("http://soap-service.example/webservice.asmx?op=Registration")
                        .post(body)
                        .addHeader("content-type", "text/xml")
                        .addHeader("cache-control", "no-cache")
                        .build();
                // Blocks this background thread. An IOException is printed and an empty string is
                // returned; a non-2xx status does not throw in OkHttp.
                Response response = client.newCall(request).execute();
                return response.body().string();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "";
        }

        @Override
        protected void onPostExecute(String result) {
            // Dismissed before parsing, so the dialog closes even if parsing throws.
            progressDialog.dismiss();
            try {
                ArrayList<RegistrationResModel> registration = Constant.parseXMLRegistrationResponse(result);
                // A null or empty parse result shows no toast and keeps the form open.
                if (registration != null && !registration.isEmpty()) {
                    Toast.makeText(context, registration.get(0).getResponse(), Toast.LENGTH_SHORT).show();
                    // Only the first row counts. An empty password, as in the parser test's "User
                    // name already exists" reply, keeps the form open; a non-empty one finishes
                    // the activity.
                    if (!TextUtils.isEmpty(registration.get(0).getPassword())) {
                        ((Activity) context).finish();
                    }
                }
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
