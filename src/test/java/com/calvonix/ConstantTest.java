/*
 * Pins down the XML parsers in Constant using small SOAP replies built by dataSet. It covers which
 * element starts a row, which children fill which fields (child names match in any case), where
 * ids come from, and how malformed or empty input behaves. Each test mixes decoys into the rows,
 * such as elements outside a row or rows of the wrong table, and checks that only the intended
 * values come through. The parsers tested here feed SignUpActivity, SignUpViewModel and
 * CommanPdfActivity.
 */
package com.calvonix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.calvonix.constant.Constant;
import com.calvonix.model.ClassListModel;
import com.calvonix.model.LoginResponseModel;
import com.calvonix.model.ModuleWisePdfModel;
import com.calvonix.model.RegistrationResModel;
import com.calvonix.model.SubjectListModel;
import com.calvonix.model.SubjectTitleModel;
import com.calvonix.model.UserClassModuleModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParserException;

import java.util.List;

/** The rules of the response parsers that every screen rests on. */
@RunWith(RobolectricTestRunner.class)
public class ConstantTest {

    /**
     * Wraps rows in NewDataSet inside opResponse and opResult in a SOAP body; for example,
     * dataSet("") gives a reply with an empty data set.
     */
    static String dataSet(String rows) {
        return "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><opResponse><opResult><NewDataSet>"
                + rows + "</NewDataSet></opResult></opResponse></soap:Body></soap:Envelope>";
    }

    @Test
    public void subjectRowsMatchExactlyChildrenIgnoreCaseAndTheChildIdWins() throws Exception {
        // The first subj_id sits outside any Table and gives no row. Row one has only an id
        // attribute, so its id is 7. Row two has both an attribute and a child, and its child
        // value 2 replaces the attribute's 8.
        List<SubjectListModel> subjects = Constant.parseXML(dataSet("<subj_id>9</subj_id>"
                + "<Table id=\"7\"><SUBJECT_NAME>Mathematics</SUBJECT_NAME></Table>"
                + "<Table id=\"8\"><Subj_Id>2</Subj_Id><subject_name>Science</subject_name></Table>"));
        assertEquals(2, subjects.size());
        assertEquals("7", subjects.get(0).getSub_id());
        assertEquals("Mathematics", subjects.get(0).getSub_name());
        assertEquals("2", subjects.get(1).getSub_id());
        assertEquals("Science", subjects.get(1).getSub_name());
        // A lower-case table is not taken as a row, so the subj_id inside it gives no result.
        assertTrue(Constant.parseXML(dataSet("<table><subj_id>1</subj_id></table>")).isEmpty());
    }

    @Test
    public void malformedXmlReachesTheCallerAndNoRowsGiveAnEmptyList() throws Exception {
        // Input that ends inside open elements throws rather than returning the rows read so far.
        assertThrows(XmlPullParserException.class, () -> Constant.parseXML("<NewDataSet><Table><subj_id>1</subj_id></Table><Table><subj_id>2"));
        // An element nested inside a field makes reading that field's text throw instead of
        // returning 1.
        assertThrows(XmlPullParserException.class, () -> Constant.parseXMLClassList("<Table><id><b>1</b></id></Table>"));
        // An empty NewDataSet gives an empty list, not null.
        assertTrue(Constant.parseXMLModuleResponse(dataSet("")).isEmpty());
    }

    @Test
    public void titleAndClassRowsReadTheirIdsFromTheChildren() throws Exception {
        // Title rows take their id from the id child, 11, and not from the Table attribute 3.
        SubjectTitleModel title = Constant.parseXMLSubTitle(dataSet("<Table id=\"3\"><subj_id>1</subj_id><title_name>Algebra</title_name>"
                + "<id>11</id><startclass>1</startclass><endclass>3</endclass></Table>")).get(0);
        assertEquals("Algebra", title.getTitleName());
        assertEquals("11", title.getId());
        // Row one's ID child, upper case, gives 1. Row two has no id child and falls back to its
        // attribute, 5; its extra child is ignored.
        List<ClassListModel> classes = Constant.parseXMLClassList(dataSet("<Table id=\"4\"><ID>1</ID><class_name>Class-1</class_name></Table>"
                + "<Table id=\"5\"><class_name>Class-2</class_name><date_time>2026-01-05 09:00:00</date_time></Table>"));
        assertEquals("1", classes.get(0).getId());
        assertEquals("5", classes.get(1).getId());
        assertEquals("Class-2", classes.get(1).getClass_name());
    }

    @Test
    public void loginRowGivesPasswordSubjectAndSubtitle() throws Exception {
        // The Table1 row is skipped because only Table rows count here, and PASSWORD matches in
        // any case. Sub_Subject becomes the subject title.
        List<LoginResponseModel> users = Constant.parseXMLLoginResponse(dataSet("<Table1><Password>x</Password></Table1>"
                + "<Table id=\"9\"><Id>1</Id><UserName>asha</UserName><PASSWORD>asha123</PASSWORD><Subject>Mathematics</Subject>"
                + "<Sub_Subject>Algebra Course</Sub_Subject></Table>"));
        assertEquals(1, users.size());
        assertEquals("asha123", users.get(0).getPassword());
        assertEquals("Mathematics", users.get(0).getSubject());
        assertEquals("Algebra Course", users.get(0).getSubjectTitle());
        // A row without a password child leaves the password null, not empty.
        assertNull(Constant.parseXMLLoginResponse(dataSet("<Table><UserName>asha</UserName></Table>")).get(0).getPassword());
    }

    @Test
    public void registrationColumnsMapByPosition() throws Exception {
        // Registration rows come from Table1 only, so the Table row's text is ignored. Column1
        // fills the password and column3, in any case, fills the response.
        List<RegistrationResModel> answers = Constant.parseXMLRegistrationResponse(dataSet("<Table><Column3>ignored</Column3></Table>"
                + "<Table1><Column1></Column1><Column2>asha</Column2><column3>User name already exists</column3></Table1>"));
        assertEquals(1, answers.size());
        // An empty Column1 gives an empty string, which SignUpViewModel treats as not finishing
        // the screen.
        assertEquals("", answers.get(0).getPassword());
        assertEquals("User name already exists", answers.get(0).getResponse());
    }

    @Test
    public void userClassesAreClassOneToTenInsideRows() throws Exception {
        // CLASS2 outside a row is ignored. Inside rows, CLASS1 to CLASS10 in any case are
        // collected in document order with duplicates kept, so Class-3 appears twice; CLASS11 and
        // Column1 are skipped.
        assertEquals(List.of("Class-1", "Class-3", "Class-3", "Class-10"), Constant.parseXMLUserClass(dataSet("<CLASS2>outside</CLASS2>"
                + "<Table><CLASS1>Class-1</CLASS1><class3>Class-3</class3><CLASS11>Class-11</CLASS11></Table>"
                + "<Table><CLASS1>Class-3</CLASS1><CLASS10>Class-10</CLASS10><Column1>x</Column1></Table>")));
        // An empty data set gives an empty list.
        assertTrue(Constant.parseXMLUserClass(dataSet("")).isEmpty());
    }

    @Test
    public void moduleAndPdfRowsAreTableOneColumns() throws Exception {
        // Only Table1 rows count: Column1 is the url and COLUMN2, in any case, is the module name.
        List<UserClassModuleModel> modules = Constant.parseXMLModuleResponse(dataSet("<Table><Column1>no</Column1></Table>"
                + "<Table1><Column1>Term Book</Column1><COLUMN2>Term Book-1</COLUMN2></Table1>"));
        assertEquals(1, modules.size());
        assertEquals("Term Book", modules.get(0).getUrl());
        assertEquals("Term Book-1", modules.get(0).getModuleName());
        // PDF rows likewise come only from Table1: Name fills name and FULLNAME, in any case,
        // fills fullName.
        List<ModuleWisePdfModel> pdfs = Constant.parseXMLModuleWisePdfDetails(dataSet("<Table><Name>no</Name></Table>"
                + "<Table1><Name>Linear equations</Name><FULLNAME>http://host/linear.pdf</FULLNAME><Length>12</Length><number>1</number></Table1>"));
        assertEquals(1, pdfs.size());
        assertEquals("Linear equations", pdfs.get(0).getName());
        assertEquals("http://host/linear.pdf", pdfs.get(0).getFullName());
    }
}
