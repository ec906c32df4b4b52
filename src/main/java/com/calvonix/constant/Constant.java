/*
 * Groups static helpers: XML parsers that turn row-based responses into model lists, and a helper
 * that hands a file URL to the system download manager. The parsers share one pull-parsing loop.
 * The START_DOCUMENT event creates the result list, an opening row element starts a new model,
 * matching child elements fill it through nextText, and the closing row element appends it.
 * Parsers differ in the row element name, Table or Table1, and in which child names feed which
 * setter. XML syntax and I/O errors reach the caller; an IllegalStateException is printed and the
 * list built so far is returned.
 */
package com.calvonix.constant;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import com.calvonix.model.ClassListModel;
import com.calvonix.model.LoginResponseModel;
import com.calvonix.model.ModuleWisePdfModel;
import com.calvonix.model.RegistrationResModel;
import com.calvonix.model.SubjectListModel;
import com.calvonix.model.SubjectTitleModel;
import com.calvonix.model.UserClassModel;
import com.calvonix.model.UserClassModuleModel;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class Constant {

    /**
     * It is public and non-final, so any code may reassign it at run time; no method in this class
     * reads it.
     */
    public static String BASE_URL = "";

    /**
     * Parses Table rows into SubjectListModel objects holding a subject id and a subject name.
     * Example: <Table id="7"><subject_name>Maths</subject_name></Table> yields one model with
     * sub_id 7 and sub_name Maths.
     */
    public static ArrayList<SubjectListModel> parseXML(String xmlData) throws XmlPullParserException, IOException {

        // Stays null only if an IllegalStateException stops the parse before the first event is
        // handled. A document with no Table rows returns an empty list.
        ArrayList<SubjectListModel> dataArray = null;
        SubjectListModel dataModel = null;
        try {
            //Create a instance of XML pull parser
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = xmlPullParserFactory.newPullParser();

            xmlPullParser.setInput(new StringReader(xmlData));
            // With namespace processing off, getName returns element names as written, prefix
            // included, so the plain name comparisons below see the raw tag text.
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

            // Iterate over the XML tags
            int eventType = xmlPullParser.getEventType();
            // After setInput the event type is START_DOCUMENT, so the first pass of the loop
            // creates the list.
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        dataArray = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String currentTag = xmlPullParser.getName();
                        // The row start is matched case-sensitively, while the row end below
                        // ignores case.
                        if (currentTag.equals("Table")) {
                            dataModel = new SubjectListModel();
                            // The id attribute is read first, and a later subj_id child overwrites
                            // it. getAttributeValue gives null when the attribute is missing.
                            dataModel.setSub_id(xmlPullParser.getAttributeValue(null, "id"));
                        } else if (dataModel != null) {
                            // Child names are matched ignoring case, and only after a row has
                            // started; child elements that come before the first Table are
                            // skipped.
                            if (currentTag.equalsIgnoreCase("subj_id")) {
                                // nextText returns the element's text and leaves the parser on
                                // that element's end tag, so the next() call at the bottom of the
                                // loop moves past the child.
                                dataModel.setSub_id(xmlPullParser.nextText());
                            } else if (currentTag.equalsIgnoreCase("subject_name")) {
                                dataModel.setSub_name(xmlPullParser.nextText());
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // The current model is appended as its row closes, so rows appear in
                        // document order.
                        if (xmlPullParser.getName().equalsIgnoreCase("Table")) {
                            if (dataModel != null) {
                                dataArray.add(dataModel);
                            }
                        }
                }
                eventType = xmlPullParser.next();
            }
        } catch (IllegalStateException e) {
            // Rows appended before the failure stay in the returned list.
            e.printStackTrace();
        }
        return dataArray;
    }


    /**
     * Same loop as parseXML, but it fills SubjectTitleModel with a subject id, a title name, a
     * separate ID, and the start and end class values, all kept as strings.
     */
    public static ArrayList<SubjectTitleModel> parseXMLSubTitle(String xmlData) throws XmlPullParserException, IOException {
        ArrayList<SubjectTitleModel> dataArray = null;
        SubjectTitleModel dataModel = null;
        try {
            //Create a instance of XML pull parser
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = xmlPullParserFactory.newPullParser();

            xmlPullParser.setInput(new StringReader(xmlData));
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // Iterate over the XML tags
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        dataArray = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String currentTag = xmlPullParser.getName();
                        if (currentTag.equals("Table")) {
                            dataModel = new SubjectTitleModel();
                            // The id attribute goes to setSubject_id, while a child named ID, Id
                            // or id goes to setId; the two lowercase names do not collide.
                            dataModel.setSubject_id(xmlPullParser.getAttributeValue(null, "id"));
                        } else if (dataModel != null) {
                            if (currentTag.equalsIgnoreCase("subj_id")) {
                                dataModel.setSubject_id(xmlPullParser.nextText());
                            } else if (currentTag.equalsIgnoreCase("title_name")) {
                                dataModel.setTitleName(xmlPullParser.nextText());
                            } else if (currentTag.equalsIgnoreCase("ID")) {
                                dataModel.setId(xmlPullParser.nextText());
                            } else if (currentTag.equalsIgnoreCase("startclass")) {
                                dataModel.setStartClass(xmlPullParser.nextText());
                            } else if (currentTag.equalsIgnoreCase("endclass")) {
                                dataModel.setEndClass(xmlPullParser.nextText());
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (xmlPullParser.getName().equalsIgnoreCase("Table")) {
                            if (dataModel != null) {
                                dataArray.add(dataModel);
                            }
                        }
                }
                eventType = xmlPullParser.next();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return dataArray;
    }


    /**
     * Parses Table rows into ClassListModel objects holding an id, a class name and the date_time
     * text.
     */
    public static ArrayList<ClassListModel> parseXMLClassList(String xmlData) throws XmlPullParserException, IOException {
        ArrayList<ClassListModel> dataArray = null;
        ClassListModel dataModel = null;
        try {
            //Create a instance of XML pull parser
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = xmlPullParserFactory.newPullParser();

            xmlPullParser.setInput(new StringReader(xmlData));
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // Iterate over the XML tags
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        dataArray = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String currentTag = xmlPullParser.getName();
                        if (currentTag.equals("Table")) {
                            dataModel = new ClassListModel();
                            // Both the id attribute and an id child feed setId, so when both are
                            // present the child, which is read later, wins.
                            dataModel.setId(xmlPullParser.getAttributeValue(null, "id"));
                        } else if (dataModel != null) {
                            if (currentTag.equalsIgnoreCase("id")) {
                                dataModel.setId(xmlPullParser.nextText());
                            } else if (currentTag.equalsIgnoreCase("class_name")) {
                                dataModel.setClass_name(xmlPullParser.nextText());
                            } else if (currentTag.equalsIgnoreCase("date_time")) {
                                dataModel.setDate_time(xmlPullParser.nextText());
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (xmlPullParser.getName().equalsIgnoreCase("Table")) {
                            if (dataModel != null) {
                                dataArray.add(dataModel);
                            }
                        }
                }
                eventType = xmlPullParser.next();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return dataArray;
    }


    /**
     * Parses the Table rows of a login reply into LoginResponseModel objects. Unlike the parsers
     * above, it reads no attribute from the row element.
     */
    public static ArrayList<LoginResponseModel> parseXMLLoginResponse(String data) throws XmlPullParserException, IOException {
        ArrayList<LoginResponseModel> dataArray = null;
        LoginResponseModel dataModel = null;
        try {
            //Create a instance of XML pull parser
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = xmlPullParserFactory.newPullParser();

            xmlPullParser.setInput(new StringReader(data));
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // Iterate over the XML tags
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        dataArray = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String currentTag = xmlPullParser.getName();
                        if (currentTag.equals("Table")) {
                            dataModel = new LoginResponseModel();
                        } else if (dataModel != null) {
                            // Some child names map to setters with different names: Sub_Subject
                            // goes to setSubjectTitle, Modify_date to setModifyData and active to
                            // setIsActive.
                            if (currentTag.equalsIgnoreCase("Id")) {
                                dataModel.setId(xmlPullParser.nextText());
                            } else if (currentTag.equalsIgnoreCase("UserName")) {
                                dataModel.setUserName(xmlPullParser.nextText());
                            } else if (currentTag.equalsIgnoreCase("Password")) {
                                dataModel.setPassword(xmlPullParser.nextText());
                            } else if (currentTag.equalsIgnoreCase("Subject")) {
                                dataModel.setSubject(xmlPullParser.nextText());
                            } else if (currentTag.equalsIgnoreCase("Sub_Subject")) {
                                dataModel.setSubjectTitle(xmlPullParser.nextText());
                            } else if (currentTag.equalsIgnoreCase("Modify_date")) {
                                dataModel.setModifyData(xmlPullParser.nextText());
                            } else if (currentTag.equalsIgnoreCase("active")) {
                                dataModel.setIsActive(xmlPullParser.nextText());
                            } else if (currentTag.equalsIgnoreCase("IP")) {
                                dataModel.setIp(xmlPullParser.nextText());
                            } else if (currentTag.equalsIgnoreCase("visit")) {
                                dataModel.setVisit(xmlPullParser.nextText());
                            } else if (currentTag.equalsIgnoreCase("Last_login")) {
                                dataModel.setLast_login(xmlPullParser.nextText());
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (xmlPullParser.getName().equalsIgnoreCase("Table")) {
                            if (dataModel != null) {
                                dataArray.add(dataModel);
                            }
                        }
                }
                eventType = xmlPullParser.next();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // A reply with several Table rows gives one model per row, in document order.
        return dataArray;
    }


    /**
     * Reads Table1 rows, not Table, and maps the generic columns by position: Column1 goes to the
     * password, Column2 to the name and Column3 to the response text.
     */
    public static ArrayList<RegistrationResModel> parseXMLRegistrationResponse(String data) throws XmlPullParserException, IOException {
        ArrayList<RegistrationResModel> dataArray = null;
        RegistrationResModel dataModel = null;
        try {
            //Create a instance of XML pull parser
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = xmlPullParserFactory.newPullParser();

            xmlPullParser.setInput(new StringReader(data));
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // Iterate over the XML tags
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        dataArray = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String currentTag = xmlPullParser.getName();
                        // The opening check needs exactly Table1, so Table elements in the same
                        // reply are ignored by this parser.
                        if (currentTag.equals("Table1")) {

                            dataModel = new RegistrationResModel();
                        } else if (dataModel != null) {
                            if (currentTag.equalsIgnoreCase("Column1")) {
                                dataModel.setPassword(xmlPullParser.nextText());
                            } else if (currentTag.equalsIgnoreCase("Column2")) {
                                dataModel.setName(xmlPullParser.nextText());
                            } else if (currentTag.equalsIgnoreCase("Column3")) {
                                dataModel.setResponse(xmlPullParser.nextText());
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (xmlPullParser.getName().equalsIgnoreCase("Table1")) {
                            if (dataModel != null) {
                                dataArray.add(dataModel);
                            }
                        }
                }
                eventType = xmlPullParser.next();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return dataArray;
    }

    /**
     * Collects the text of every CLASS1 to CLASS10 child inside a Table into one flat list, in
     * document order across all rows. Example: a row with CLASS1 5 and CLASS3 7 gives [5, 7], and
     * a second row adds its values after these. Repeated values are kept, and the return value is
     * this string list alone.
     */
    public static List<String> parseXMLUserClass(String data) throws XmlPullParserException, IOException {
        // Created before the try, so the caller gets a non-null list even if an
        // IllegalStateException cuts the parse short.
        List<String> tableList = new ArrayList<>();
        ArrayList<UserClassModel> dataArray = null;
        UserClassModel dataModel = null;
        try {
            //Create a instance of XML pull parser
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = xmlPullParserFactory.newPullParser();

            xmlPullParser.setInput(new StringReader(data));
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // Iterate over the XML tags
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        dataArray = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String currentTag = xmlPullParser.getName();
                        if (currentTag.equals("Table")) {
                            dataModel = new UserClassModel();
                        } else if (dataModel != null) {
                            // Names are matched ignoring case, and only these ten are accepted; a
                            // CLASS11 child, for example, is skipped.
                            if (currentTag.equalsIgnoreCase("CLASS1") || currentTag.equalsIgnoreCase("CLASS2")
                                    || currentTag.equalsIgnoreCase("CLASS3") || currentTag.equalsIgnoreCase("CLASS4")
                                    || currentTag.equalsIgnoreCase("CLASS5") || currentTag.equalsIgnoreCase("CLASS6")
                                    || currentTag.equalsIgnoreCase("CLASS7") || currentTag.equalsIgnoreCase("CLASS8")
                                    || currentTag.equalsIgnoreCase("CLASS9") || currentTag.equalsIgnoreCase("CLASS10")) {
                                tableList.add(xmlPullParser.nextText());
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (xmlPullParser.getName().equalsIgnoreCase("Table")) {
                            if (dataModel != null) {
                                dataArray.add(dataModel);
                            }
                        }
                }
                eventType = xmlPullParser.next();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return tableList;
    }


    /**
     * Reads Table1 rows into UserClassModuleModel objects: Column1 holds the module URL and
     * Column2 the module name.
     */
    public static ArrayList<UserClassModuleModel> parseXMLModuleResponse(String data) throws XmlPullParserException, IOException {
        ArrayList<UserClassModuleModel> dataArray = null;
        UserClassModuleModel dataModel = null;
        try {
            //Create a instance of XML pull parser
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = xmlPullParserFactory.newPullParser();

            xmlPullParser.setInput(new StringReader(data));
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // Iterate over the XML tags
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        dataArray = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String currentTag = xmlPullParser.getName();
                        if (currentTag.equals("Table1")) {
                            dataModel = new UserClassModuleModel();
                        } else if (dataModel != null) {
                            if (currentTag.equalsIgnoreCase("Column1")) {
                                dataModel.setUrl(xmlPullParser.nextText());
                            } else if (currentTag.equalsIgnoreCase("Column2")) {
                                dataModel.setModuleName(xmlPullParser.nextText());
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (xmlPullParser.getName().equalsIgnoreCase("Table1")) {
                            if (dataModel != null) {
                                dataArray.add(dataModel);
                            }
                        }
                }
                eventType = xmlPullParser.next();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        return dataArray;
    }


    /**
     * Reads Table1 rows into ModuleWisePdfModel objects. Name, FullName, Length and number are all
     * stored as text, so a caller that needs Length or number as a number must convert it.
     */
    public static ArrayList<ModuleWisePdfModel> parseXMLModuleWisePdfDetails(String data) throws XmlPullParserException, IOException {
        ArrayList<ModuleWisePdfModel> dataArray = null;
        ModuleWisePdfModel dataModel = null;
        try {
            //Create a instance of XML pull parser
            XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser xmlPullParser = xmlPullParserFactory.newPullParser();

            xmlPullParser.setInput(new StringReader(data));
            xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // Iterate over the XML tags
            int eventType = xmlPullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        dataArray = new ArrayList<>();
                        break;
                    case XmlPullParser.START_TAG:
                        String currentTag = xmlPullParser.getName();
                        if (currentTag.equals("Table1")) {
                            dataModel = new ModuleWisePdfModel();
                        } else if (dataModel != null) {
                            // Each child name is compared ignoring case, so FullName is tested as
                            // its own name and never matches the Name branch.
                            if (currentTag.equalsIgnoreCase("Name")) {
                                dataModel.setName(xmlPullParser.nextText());
                            } else if (currentTag.equalsIgnoreCase("FullName")) {
                                dataModel.setFullName(xmlPullParser.nextText());
                            } else if (currentTag.equalsIgnoreCase("Length")) {
                                dataModel.setLength(xmlPullParser.nextText());
                            } else if (currentTag.equalsIgnoreCase("number")) {
                                dataModel.setNumber(xmlPullParser.nextText());
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (xmlPullParser.getName().equalsIgnoreCase("Table1")) {
                            if (dataModel != null) {
                                dataArray.add(dataModel);
                            }
                        }
                }
                eventType = xmlPullParser.next();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        return dataArray;
    }


    private void toUpdateModule(Context context) {

    }

    // here using android download manager to download any resource like pdf,image or video
    public static void downloadByFileManager(Context context, String download_file_url) {

        // The transfer runs in the system download service, so this method returns right after the
        // request is enqueued and does not wait for the file.
        DownloadManager mManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri download_uri = Uri.parse(download_file_url);

        // return last segment of url that is file_name
        String file_name = download_uri.getLastPathSegment();

        // Example: a URL ending in /files/notes.pdf gives file_name notes.pdf and the path
        // /Subject/notes.pdf.
        String path = "/Subject/" + file_name;
        // getExternalStoragePublicDirectory resolves the path against the shared external storage
        // root, so the file sits in a Subject folder there rather than in app-private storage.
        File file = Environment.getExternalStoragePublicDirectory(path);

        // The check uses only the last URL segment, so two URLs that end in the same file name map
        // to one file, and the second is not fetched while that file exists.
        if (file.exists()) {
            Toast.makeText(context, "File already downloaded ", Toast.LENGTH_SHORT).show();
        } else {
            // Pointing the request at the same File that the existence check uses means a finished
            // download is found by this check on the next call.
            Toast.makeText(context, "Start downloading !", Toast.LENGTH_SHORT).show();
            // we are make http request object of file


            DownloadManager.Request mRequest = new DownloadManager.Request(download_uri);
            // setting title and description to request
            // title of notification

            mRequest.setTitle("File : " + file_name);
            // description of notification
            mRequest.setDescription("Downloading");
            // we will show notification when downloading is complete so we will set it to VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            mRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // into the file that the check above looks for
            mRequest.setDestinationUri(Uri.fromFile(file));
            // we will enqueue this request
            mManager.enqueue(mRequest);

        }


    }
}
