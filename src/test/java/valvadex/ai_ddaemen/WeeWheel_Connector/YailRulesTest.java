package valvadex.ai_ddaemen.WeeWheel_Connector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.lists.FString;
import gnu.lists.LList;
import gnu.math.IntNum;

import kawa.lib.strings;
import kawa.standard.Scheme;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

/** The runtime's rules that Screen1's handlers rest on, called as Screen1 calls them. */
public class YailRulesTest {
    private static final LList NUMBERS = LList.list2(Screen1.NUMBER, Screen1.NUMBER);
    private static final LList TEXTS = LList.list2(Screen1.TEXT, Screen1.TEXT);

    private static String errorType(ThrowingRunnable call) {
        return assertThrows(YailRuntimeError.class, call).getErrorType();
    }

    @Test
    public void argumentsAreCoercedToTheirTypesOrRejected() throws Throwable {
        assertEquals(Boolean.TRUE, runtime.callYailPrimitive(Scheme.numGrt, LList.list2("12", Screen1.ONE), NUMBERS, ">"));
        assertEquals("975.0-26", runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(975.0, IntNum.make(-26)), TEXTS,
                "make text").toString());
        assertEquals("Bad arguments to >", errorType(
                () -> runtime.callYailPrimitive(Scheme.numGrt, LList.list2("twelve", Screen1.ONE), NUMBERS, ">")));
        assertEquals("Bad arguments to not", errorType(
                () -> runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1("true"), LList.list1(Screen1.BOOLEAN), "not")));
    }

    @Test
    public void segmentAndSplitCutText() throws Throwable {
        LList segmentTypes = LList.list3(Screen1.TEXT, Screen1.NUMBER, Screen1.NUMBER);
        assertEquals("00:11:22:33:44:55", runtime.callYailPrimitive(runtime.string$Mnsubstring,
                LList.list3("00:11:22:33:44:55 WeeWheel", Screen1.ONE, Screen1.SEVENTEEN), segmentTypes, "segment"));
        assertEquals("Bad arguments to segment", errorType(() -> runtime.callYailPrimitive(
                runtime.string$Mnsubstring, LList.list3("abc", IntNum.make(2), IntNum.make(3)), segmentTypes, "segment")));
        assertEquals("(975 0)", runtime.callYailPrimitive(runtime.string$Mnsplit$Mnat$Mnfirst, LList.list2(975.0, "."), TEXTS,
                "split at first").toString());
        assertEquals("(50)", runtime.callYailPrimitive(runtime.string$Mnsplit$Mnat$Mnfirst, LList.list2("50", "."), TEXTS,
                "split at first").toString());
    }

    @Test
    public void listItemsCountFromOne() throws Throwable {
        LList types = LList.list2(Screen1.LIST, Screen1.NUMBER);
        LList parts = LList.list2("975", "0");
        assertEquals("975", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(parts, Screen1.ONE), types,
                "select list item"));
        assertEquals("Bad arguments to select list item", errorType(() -> runtime.callYailPrimitive(
                runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(parts, IntNum.make(0)), types, "select list item")));
        assertEquals("Bad arguments to select list item", errorType(() -> runtime.callYailPrimitive(
                runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(parts, IntNum.make(3)), types, "select list item")));
    }

    @Test
    public void yailEqualityComparesNumbersByValueAndTextByCharacters() {
        assertEquals(Boolean.TRUE, runtime.isYailEqual("12", IntNum.make(12)));
        assertEquals(Boolean.TRUE, runtime.isYailEqual(12.0, IntNum.make(12)));
        assertEquals(Boolean.FALSE, runtime.isYailEqual("twelve", IntNum.make(12)));
        assertEquals(Boolean.TRUE, runtime.isYailEqual("Yes", new FString("Yes")));
        assertEquals(Boolean.FALSE, runtime.isYailEqual("", "00:11:22:33:44:55 WeeWheel"));
    }
}
