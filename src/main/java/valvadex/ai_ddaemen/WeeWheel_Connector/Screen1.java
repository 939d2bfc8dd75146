/*
 * Runs one app screen that links the phone to a Bluetooth device: the user picks a device, may
 * store its address, connects and disconnects with two buttons, and accelerometer readings stream
 * to the device while it is connected. The constructor only builds Kawa procedure objects. The
 * screen itself is built when $define() calls run(), which either applies each component, property
 * and handler at once or queues it on four lists. $define() then replays those lists in a fixed
 * order: events, global variables, deferred form properties, component construction into
 * same-named fields, and finally component initialization. At runtime dispatchEvent routes each
 * delegated event to the handler bound in the form environment. The handlers share the DeviceMAC
 * global variable and the DeviceMAC entry kept in TinyDB1.
 */
package valvadex.ai_ddaemen.WeeWheel_Connector;

import android.util.Log;
import android.widget.Toast;

import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import com.google.devtools.simple.runtime.components.android.AccelerometerSensor;
import com.google.devtools.simple.runtime.components.android.BluetoothClient;
import com.google.devtools.simple.runtime.components.android.Button;
import com.google.devtools.simple.runtime.components.android.Form;
import com.google.devtools.simple.runtime.components.android.Label;
import com.google.devtools.simple.runtime.components.android.ListPicker;
import com.google.devtools.simple.runtime.components.android.Notifier;
import com.google.devtools.simple.runtime.components.android.TinyDB;
import com.google.devtools.simple.runtime.components.android.util.RuntimeErrorAlert;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.MultiplyOp;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Location;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.numbers;
import kawa.lib.ports;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * Extends the runtime's Form, so the form is itself the container every component is built in. It
 * implements Kawa's Runnable, whose run(CallContext) holds every definition of the screen in the
 * order written.
 */
public class Screen1 extends Form implements Runnable {
    /**
     * Set to null at the start of run() and to this only in $define() after run() returns. Every
     * xContainer() method returns this field, so those methods yield null until $define() has
     * assigned it. That is why $define() assigns it before forcing any container promise.
     */
    public static Screen1 Screen1;
    /**
     * Zero-argument procedures over the shared frame, all assigned in the constructor. Because
     * they are static, each new Screen1 replaces those of any earlier instance. run() passes them
     * as initial-value thunks or init thunks, or wraps them in Promise objects as container and
     * property steps.
     */
    static ModuleMethod nullValueThunk = null;
    static ModuleMethod initBtnConnectInReplThunk = null;
    static ModuleMethod btnConnectContainerThunk = null;
    static ModuleMethod initBtnConnectThunk = null;
    static ModuleMethod initBtnDisConnInReplThunk = null;
    static ModuleMethod btnDisConnContainerThunk = null;
    static ModuleMethod initBtnDisConnThunk = null;
    static ModuleMethod accSensorWWContainerThunk = null;
    static ModuleMethod wwbtcContainerThunk = null;
    static ModuleMethod notifier1ContainerThunk = null;
    static ModuleMethod tinyDB1ContainerThunk = null;
    static ModuleMethod deviceMacInitialValueThunk = null;
    static ModuleMethod initScreen1PropertiesThunk = null;
    static ModuleMethod initLblStatusInReplThunk = null;
    static ModuleMethod lblStatusContainerThunk = null;
    static ModuleMethod initLblStatusThunk = null;
    static ModuleMethod initSelBTDevInReplThunk = null;
    static ModuleMethod selBTDevContainerThunk = null;
    static ModuleMethod initSelBTDevThunk = null;
    /**
     * Interned Scheme symbols naming the form's own procedures; the constructor gives them as the
     * names of the matching ModuleMethod objects.
     */
    static final SimpleSymbol LOOKUP_HANDLER = SimpleSymbol.valueOf("lookup-handler");
    static final SimpleSymbol DISPATCH_EVENT = SimpleSymbol.valueOf("dispatchEvent");
    static final SimpleSymbol PROCESS_EXCEPTION = SimpleSymbol.valueOf("process-exception");
    static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION = SimpleSymbol.valueOf("add-to-form-do-after-creation");
    static final SimpleSymbol ADD_TO_GLOBAL_VARS = SimpleSymbol.valueOf("add-to-global-vars");
    static final SimpleSymbol ADD_TO_COMPONENTS = SimpleSymbol.valueOf("add-to-components");
    static final SimpleSymbol ADD_TO_EVENTS = SimpleSymbol.valueOf("add-to-events");
    static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT = SimpleSymbol.valueOf("add-to-global-var-environment");
    static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT = SimpleSymbol.valueOf("is-bound-in-form-environment");
    static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT = SimpleSymbol.valueOf("lookup-in-form-environment");
    static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT = SimpleSymbol.valueOf("add-to-form-environment");
    static final SimpleSymbol ANDROID_LOG_FORM = SimpleSymbol.valueOf("android-log-form");
    static final SimpleSymbol DEBUG_FORM = SimpleSymbol.valueOf("*debug-form*");
    static final SimpleSymbol CLOSE_BRACKET = SimpleSymbol.valueOf("*close-bracket*");
    static final SimpleSymbol RESULT_INDICATOR = SimpleSymbol.valueOf("*result-indicator*");
    static final SimpleSymbol FAILURE = SimpleSymbol.valueOf("*failure*");
    static final SimpleSymbol RETURN_TAG_ENDER = SimpleSymbol.valueOf("*return-tag-ender*");
    static final SimpleSymbol BLOCK_ID_INDICATOR = SimpleSymbol.valueOf("*block-id-indicator*");
    static final SimpleSymbol OPEN_BRACKET = SimpleSymbol.valueOf("*open-bracket*");
    /**
     * Fully qualified component class names. Outside the REPL, $define() hands each one to
     * Invoke.make, which constructs an instance of the named class with the forced container as
     * its argument, so each string must name a loadable component class.
     */
    static final FString TINYDB_TYPE_2 = new FString("com.google.devtools.simple.runtime.components.android.TinyDB");
    static final FString TINYDB_TYPE = new FString("com.google.devtools.simple.runtime.components.android.TinyDB");
    static final SimpleSymbol AFTER_CHOOSING = SimpleSymbol.valueOf("AfterChoosing");
    static final SimpleSymbol NOTIFIER1_AFTER_CHOOSING = SimpleSymbol.valueOf("Notifier1$AfterChoosing");
    static final SimpleSymbol TEXT = SimpleSymbol.valueOf("text");
    /**
     * Positioned lists like this one give the argument types of a single primitive or component
     * call, here text and any for StoreValue. Each travels as the fourth argument of
     * callYailPrimitive or callComponentMethod; this class passes the file name and position on
     * and never reads them.
     */
    static final PairWithPosition LOC_STORE_DEVICE_MAC_ARGS = PairWithPosition.make(TEXT, PairWithPosition.make(SimpleSymbol.valueOf("any"), LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 1003530), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 1003523);
    static final SimpleSymbol STORE_VALUE = SimpleSymbol.valueOf("StoreValue");
    static final FString NOTIFIER_TYPE_2 = new FString("com.google.devtools.simple.runtime.components.android.Notifier");
    static final FString NOTIFIER_TYPE = new FString("com.google.devtools.simple.runtime.components.android.Notifier");
    static final FString BLUETOOTH_CLIENT_TYPE_2 = new FString("com.google.devtools.simple.runtime.components.android.BluetoothClient");
    static final FString BLUETOOTH_CLIENT_TYPE = new FString("com.google.devtools.simple.runtime.components.android.BluetoothClient");
    static final SimpleSymbol ACCELERATION_CHANGED = SimpleSymbol.valueOf("AccelerationChanged");
    static final SimpleSymbol ACC_SENSOR_ACCELERATION_CHANGED = SimpleSymbol.valueOf("accSensorWW$AccelerationChanged");
    static final PairWithPosition LOC_ACC_CHANGED = PairWithPosition.make(TEXT, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 937987);
    /**
     * The six text types match the six pieces (x, colon, y, colon, z and newline) that
     * accSensorWW$AccelerationChanged joins into one message.
     */
    static final PairWithPosition LOC_MAKE_TEXT_ARGS = PairWithPosition.make(TEXT, PairWithPosition.make(TEXT, PairWithPosition.make(TEXT, PairWithPosition.make(TEXT, PairWithPosition.make(TEXT, PairWithPosition.make(TEXT, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 925726), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 925721), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 925716), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 925711), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 925706), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 925699);
    static final SimpleSymbol LIST = SimpleSymbol.valueOf("list");
    static final SimpleSymbol NUMBER = SimpleSymbol.valueOf("number");
    /**
     * Each axis uses four type lists, one per step of its pipeline in
     * accSensorWW$AccelerationChanged: multiply (number, number), floor (number), split at first
     * (text, text) and select list item (list, number). The Y and X groups below repeat this
     * shape.
     */
    static final PairWithPosition LOC_Z_LIST_ITEM_ARGS = PairWithPosition.make(LIST, PairWithPosition.make(NUMBER, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 913418), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 913411);
    static final PairWithPosition LOC_Z_SPLIT_ARGS = PairWithPosition.make(TEXT, PairWithPosition.make(TEXT, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 901130), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 901123);
    static final PairWithPosition LOC_Z_FLOOR_ARGS = PairWithPosition.make(NUMBER, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 888835);
    static final PairWithPosition LOC_Z_MULTIPLY_ARGS = PairWithPosition.make(NUMBER, PairWithPosition.make(NUMBER, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 876556), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 876547);
    static final SimpleSymbol Z_ACCEL = SimpleSymbol.valueOf("ZAccel");
    static final PairWithPosition LOC_Y_LIST_ITEM_ARGS = PairWithPosition.make(LIST, PairWithPosition.make(NUMBER, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 860170), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 860163);
    static final PairWithPosition LOC_Y_SPLIT_ARGS = PairWithPosition.make(TEXT, PairWithPosition.make(TEXT, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 847882), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 847875);
    static final PairWithPosition LOC_Y_FLOOR_ARGS = PairWithPosition.make(NUMBER, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 835587);
    static final PairWithPosition LOC_Y_MULTIPLY_ARGS = PairWithPosition.make(NUMBER, PairWithPosition.make(NUMBER, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 823308), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 823299);
    static final SimpleSymbol Y_ACCEL = SimpleSymbol.valueOf("YAccel");
    static final PairWithPosition LOC_X_LIST_ITEM_ARGS = PairWithPosition.make(LIST, PairWithPosition.make(NUMBER, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 806922), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 806915);
    static final PairWithPosition LOC_X_SPLIT_ARGS = PairWithPosition.make(TEXT, PairWithPosition.make(TEXT, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 794634), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 794627);
    static final PairWithPosition LOC_X_FLOOR_ARGS = PairWithPosition.make(NUMBER, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 782339);
    static final PairWithPosition LOC_X_MULTIPLY_ARGS = PairWithPosition.make(NUMBER, PairWithPosition.make(NUMBER, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 770060), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 770051);
    /**
     * Scale applied to each acceleration before flooring, so two decimal places survive as an
     * integer: 9.81 times 100 gives 981 after floor.
     */
    static final IntNum HUNDRED = IntNum.make(100);
    static final SimpleSymbol X_ACCEL = SimpleSymbol.valueOf("XAccel");
    static final SimpleSymbol IS_CONNECTED = SimpleSymbol.valueOf("IsConnected");
    static final FString ACC_SENSOR_TYPE_2 = new FString("com.google.devtools.simple.runtime.components.android.AccelerometerSensor");
    static final SimpleSymbol ACC_SENSOR_WW = SimpleSymbol.valueOf("accSensorWW");
    static final FString ACC_SENSOR_TYPE = new FString("com.google.devtools.simple.runtime.components.android.AccelerometerSensor");
    static final SimpleSymbol BTN_DISCONN_CLICK = SimpleSymbol.valueOf("btnDisConn$Click");
    static final SimpleSymbol DISCONNECT = SimpleSymbol.valueOf("Disconnect");
    static final FString BUTTON_TYPE_2 = new FString("com.google.devtools.simple.runtime.components.android.Button");
    static final FString BUTTON_TYPE = new FString("com.google.devtools.simple.runtime.components.android.Button");
    static final SimpleSymbol CLICK = SimpleSymbol.valueOf("Click");
    static final SimpleSymbol BTN_CONNECT_CLICK = SimpleSymbol.valueOf("btnConnect$Click");
    static final PairWithPosition LOC_SEND_PHONE_MODEL = PairWithPosition.make(TEXT, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 565251);
    static final PairWithPosition LOC_SEND_CONNECTED = PairWithPosition.make(TEXT, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 548867);
    static final SimpleSymbol SEND_TEXT = SimpleSymbol.valueOf("SendText");
    static final PairWithPosition LOC_CONNECT_CALL = PairWithPosition.make(TEXT, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 528387);
    /**
     * Types for the segment call that cuts the address out of DeviceMAC before Connect: the text,
     * then ONE and SEVENTEEN. LOC_SUBSTRING_PAIRED_ARGS has the same shape for the IsDevicePaired
     * call.
     */
    static final PairWithPosition LOC_SUBSTRING_CONNECT_ARGS = PairWithPosition.make(TEXT, PairWithPosition.make(NUMBER, PairWithPosition.make(NUMBER, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 516113), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 516106), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 516099);
    static final SimpleSymbol CONNECT = SimpleSymbol.valueOf("Connect");
    static final PairWithPosition LOC_IS_PAIRED_CALL = PairWithPosition.make(TEXT, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 499715);
    static final PairWithPosition LOC_SUBSTRING_PAIRED_ARGS = PairWithPosition.make(TEXT, PairWithPosition.make(NUMBER, PairWithPosition.make(NUMBER, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 487441), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 487434), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 487427);
    /**
     * Used with ONE as the start, so the address handed to IsDevicePaired and Connect is
     * characters 1 through 17 of DeviceMAC.
     */
    static final IntNum SEVENTEEN = IntNum.make(17);
    static final SimpleSymbol IS_DEVICE_PAIRED = SimpleSymbol.valueOf("IsDevicePaired");
    static final FString BUTTON_TYPE_4 = new FString("com.google.devtools.simple.runtime.components.android.Button");
    static final FString BUTTON_TYPE_3 = new FString("com.google.devtools.simple.runtime.components.android.Button");
    static final SimpleSymbol AFTER_PICKING = SimpleSymbol.valueOf("AfterPicking");
    static final SimpleSymbol SEL_BT_DEV_AFTER_PICKING = SimpleSymbol.valueOf("selBTDev$AfterPicking");
    /**
     * Four text types for ShowChooseDialog: the question, the title and the two choice labels, Yes
     * and No. Notifier1$AfterChoosing compares the answer against that same Yes.
     */
    static final PairWithPosition LOC_SHOW_CHOOSE_DIALOG_ARGS = PairWithPosition.make(TEXT, PairWithPosition.make(TEXT, PairWithPosition.make(TEXT, PairWithPosition.make(TEXT, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 430100), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 430095), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 430090), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 430083);
    static final SimpleSymbol SHOW_CHOOSE_DIALOG = SimpleSymbol.valueOf("ShowChooseDialog");
    static final SimpleSymbol NOTIFIER1 = SimpleSymbol.valueOf("Notifier1");
    static final SimpleSymbol BOOLEAN = SimpleSymbol.valueOf("boolean");
    static final PairWithPosition LOC_NOT_SAME_MAC = PairWithPosition.make(BOOLEAN, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 417795);
    static final PairWithPosition LOC_GET_SELECTION_MAC = PairWithPosition.make(TEXT, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 397315);
    static final SimpleSymbol SELECTION = SimpleSymbol.valueOf("Selection");
    static final SimpleSymbol BEFORE_PICKING = SimpleSymbol.valueOf("BeforePicking");
    static final SimpleSymbol SEL_BT_DEV_BEFORE_PICKING = SimpleSymbol.valueOf("selBTDev$BeforePicking");
    static final PairWithPosition LOC_NOT_ENABLED_BEFORE = PairWithPosition.make(BOOLEAN, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 323587);
    static final FString LIST_PICKER_TYPE_2 = new FString("com.google.devtools.simple.runtime.components.android.ListPicker");
    static final FString LIST_PICKER_TYPE = new FString("com.google.devtools.simple.runtime.components.android.ListPicker");
    static final FString LABEL_TYPE_2 = new FString("com.google.devtools.simple.runtime.components.android.Label");
    /**
     * Built from an int word array rather than a plain literal; it is coerced as a number when set
     * as lblStatus's TextColor.
     */
    static final IntNum TEXT_COLOR_VALUE = IntNum.make(new int[] {-1, 0});
    static final SimpleSymbol TEXT_COLOR = SimpleSymbol.valueOf("TextColor");
    static final FString LABEL_TYPE = new FString("com.google.devtools.simple.runtime.components.android.Label");
    static final SimpleSymbol INITIALIZE = SimpleSymbol.valueOf("Initialize");
    static final SimpleSymbol SCREEN1_INITIALIZE = SimpleSymbol.valueOf("Screen1$Initialize");
    static final PairWithPosition LOC_INIT_TEXT = PairWithPosition.make(TEXT, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 208899);
    static final PairWithPosition LOC_INIT_TEXT_2 = PairWithPosition.make(TEXT, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 188419);
    static final PairWithPosition LOC_INIT_GREATER = PairWithPosition.make(NUMBER, PairWithPosition.make(NUMBER, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 176140), "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 176131);
    /**
     * Serves three roles: the threshold in the stored-address length test, the start position of
     * the address segment, and the list index that keeps the integer part after splitting on the
     * decimal point.
     */
    static final IntNum ONE = IntNum.make(1);
    static final PairWithPosition LOC_DEVICE_MAC_LENGTH = PairWithPosition.make(TEXT, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 163843);
    static final PairWithPosition LOC_GET_DEVICE_MAC = PairWithPosition.make(TEXT, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 151555);
    static final SimpleSymbol GET_VALUE = SimpleSymbol.valueOf("GetValue");
    static final SimpleSymbol TINYDB1 = SimpleSymbol.valueOf("TinyDB1");
    static final SimpleSymbol ADDRESSES_AND_NAMES = SimpleSymbol.valueOf("AddressesAndNames");
    static final SimpleSymbol ELEMENTS = SimpleSymbol.valueOf("Elements");
    static final SimpleSymbol TEXT_PROP = SimpleSymbol.valueOf("Text");
    static final SimpleSymbol LBL_STATUS = SimpleSymbol.valueOf("lblStatus");
    static final PairWithPosition LOC_NOT_AVAILABLE_INIT = PairWithPosition.make(BOOLEAN, LList.Empty, "/tmp/1289420470462_787398664205_49234-0/youngandroidproject/../src/valvadex/ai_exampleuser/WeeWheel_Connector/Screen1.yail", 94211);
    static final SimpleSymbol AVAILABLE = SimpleSymbol.valueOf("Available");
    static final SimpleSymbol WWBTC_SYM = SimpleSymbol.valueOf("WWBTC");
    static final SimpleSymbol BTN_DISCONN = SimpleSymbol.valueOf("btnDisConn");
    static final SimpleSymbol SEL_BT_DEV = SimpleSymbol.valueOf("selBTDev");
    static final SimpleSymbol ENABLED = SimpleSymbol.valueOf("Enabled");
    static final SimpleSymbol BTN_CONNECT = SimpleSymbol.valueOf("btnConnect");
    static final SimpleSymbol TITLE = SimpleSymbol.valueOf("Title");
    static final SimpleSymbol SCROLLABLE = SimpleSymbol.valueOf("Scrollable");
    /**
     * Given to the form as BackgroundColor and coerced as a number, both on the REPL path and in
     * initScreen1Properties.
     */
    static final IntNum BACKGROUND_COLOR_VALUE = IntNum.make(new int[] {-16777216, 0});
    static final SimpleSymbol BACKGROUND_COLOR = SimpleSymbol.valueOf("BackgroundColor");
    static final SimpleSymbol DEVICE_MAC = SimpleSymbol.valueOf("DeviceMAC");
    /**
     * Global variable that $define() creates on every call, after the DeviceMAC variable queued by
     * run().
     */
    static final SimpleSymbol NULL_VALUE = SimpleSymbol.valueOf("*the-null-value*");
    static final SimpleSymbol GET = SimpleSymbol.valueOf("get");
    static final SimpleSymbol SHOW = SimpleSymbol.valueOf("show");
    /**
     * Passed as the duration argument of Toast.makeText in processException.
     */
    static final IntNum FIVE = IntNum.make(5);
    static final SimpleSymbol GET_MESSAGE = SimpleSymbol.valueOf("getMessage");
    static final SimpleSymbol MAKE_TEXT = SimpleSymbol.valueOf("makeText");
    static final Class TOAST_CLASS = Toast.class;
    static final SimpleSymbol REPL = SimpleSymbol.valueOf("repl");
    static final SimpleSymbol SCREEN1 = SimpleSymbol.valueOf("Screen1");
    /**
     * Thread-local locations for the runtime's marker variables. processException reads each one
     * at call time, so the markers come from whatever the current thread has bound.
     */
    static final Location OPEN_BRACKET_LOC = ThreadLocation.getInstance(OPEN_BRACKET, null);
    static final Location BLOCK_ID_INDICATOR_LOC = ThreadLocation.getInstance(BLOCK_ID_INDICATOR, null);
    static final Location RETURN_TAG_ENDER_LOC = ThreadLocation.getInstance(RETURN_TAG_ENDER, null);
    static final Location FAILURE_LOC = ThreadLocation.getInstance(FAILURE, null);
    static final Location RESULT_INDICATOR_LOC = ThreadLocation.getInstance(RESULT_INDICATOR, null);
    static final Location CLOSE_BRACKET_LOC = ThreadLocation.getInstance(CLOSE_BRACKET, null);
    /**
     * $define() fills the component fields reflectively through SlotSet, using the component's
     * symbol name. Each field name must therefore match its symbol exactly, for example WWBTC and
     * accSensorWW. run() nulls each field before queuing the component.
     */
    public Notifier Notifier1;
    public TinyDB TinyDB1;
    public BluetoothClient WWBTC;
    public AccelerometerSensor accSensorWW;
    public Button btnConnect;
    public Button btnDisConn;
    /**
     * Four queues that run() fills outside the REPL. Every add method conses onto the front, so
     * each queue holds its newest entry first. $define() reverses the global-variable,
     * after-creation and component queues to replay them in definition order, and walks the events
     * queue as stored.
     */
    public LList componentsToCreate;
    public LList eventsToRegister;
    public LList formDoAfterCreation;
    /**
     * Binds the repl flag, the form itself, each component, and handler procedures under names
     * such as btnConnect$Click. dispatchEvent, lookupHandler and processException all read it.
     */
    public Environment formEnvironment;
    public Symbol formNameSymbol;
    /**
     * Named Screen1-global-vars by run(); $define() binds the evaluated value of each queued
     * global variable here.
     */
    public Environment globalVarEnvironment;
    public LList globalVarsToCreate;
    public Label lblStatus;
    public ListPicker selBTDev;
    /**
     * Gates androidLogForm. run() stores false into it, so form logging stays off unless it is
     * later set to true.
     */
    public final Location debugForm;
    /**
     * Scheme-callable wrappers over this form's procedures, all sharing one frame. They are final,
     * so each instance keeps the set built by its constructor.
     */
    public final ModuleMethod androidLogFormProc;
    public final ModuleMethod addToFormEnvironmentProc;
    public final ModuleMethod lookupInFormEnvironmentProc;
    public final ModuleMethod isBoundInFormEnvironmentProc;
    public final ModuleMethod addToGlobalVarEnvironmentProc;
    public final ModuleMethod addToEventsProc;
    public final ModuleMethod addToComponentsProc;
    public final ModuleMethod addToGlobalVarsProc;
    public final ModuleMethod addToFormDoAfterCreationProc;
    public final ModuleMethod processExceptionProc;
    public final ModuleMethod dispatchEventProc;
    public final ModuleMethod lookupHandlerProc;
    public final ModuleMethod defineProc;
    /**
     * Event handlers as procedures. run() binds each one in the form environment under its
     * $-joined name, so lookupHandler can find it when the event arrives.
     */
    public final ModuleMethod Screen1$Initialize;
    public final ModuleMethod selBTDev$BeforePicking;
    public final ModuleMethod selBTDev$AfterPicking;
    public final ModuleMethod btnConnect$Click;
    public final ModuleMethod btnDisConn$Click;
    public final ModuleMethod accSensorWW$AccelerationChanged;
    public final ModuleMethod Notifier1$AfterChoosing;

    /**
     * Registers the module with Kawa and builds every procedure object, but creates no component.
     * Nothing on the screen is usable until $define() runs. The frame's $main back-reference lets
     * the frame reach this instance when a procedure is applied.
     */
    public Screen1() {
        ModuleInfo.register(this);
        debugForm = Location.make(DEBUG_FORM);
        Screen1$frame frame = new Screen1$frame();
        frame.$main = this;
        // The last argument packs the arity as minimum plus maximum times 4096, which matches each
        // Java method here. For example, 4097 is exactly one argument, 8194 exactly two, 12291
        // three and 16388 four. 8193 covers lookupInFormEnvironment's one- and two-argument
        // overloads.
        androidLogFormProc = new ModuleMethod(frame, 1, ANDROID_LOG_FORM, 4097);
        addToFormEnvironmentProc = new ModuleMethod(frame, 2, ADD_TO_FORM_ENVIRONMENT, 8194);
        lookupInFormEnvironmentProc = new ModuleMethod(frame, 3, LOOKUP_IN_FORM_ENVIRONMENT, 8193);
        isBoundInFormEnvironmentProc = new ModuleMethod(frame, 5, IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
        addToGlobalVarEnvironmentProc = new ModuleMethod(frame, 6, ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
        addToEventsProc = new ModuleMethod(frame, 7, ADD_TO_EVENTS, 8194);
        addToComponentsProc = new ModuleMethod(frame, 8, ADD_TO_COMPONENTS, 16388);
        addToGlobalVarsProc = new ModuleMethod(frame, 9, ADD_TO_GLOBAL_VARS, 8194);
        addToFormDoAfterCreationProc = new ModuleMethod(frame, 10, ADD_TO_FORM_DO_AFTER_CREATION, 4097);
        processExceptionProc = new ModuleMethod(frame, 11, PROCESS_EXCEPTION, 4097);
        dispatchEventProc = new ModuleMethod(frame, 12, DISPATCH_EVENT, 16388);
        lookupHandlerProc = new ModuleMethod(frame, 13, LOOKUP_HANDLER, 8194);
        nullValueThunk = new ModuleMethod(frame, 14, null, 0);
        nullValueThunk.setProperty("source-location", "/tmp/runtime2775420133660078361.scm:472");
        // The only procedure named by a plain string rather than a symbol; it has no arguments,
        // like $define().
        defineProc = new ModuleMethod(frame, 15, "$define", 0);
        deviceMacInitialValueThunk = new ModuleMethod(frame, 16, null, 0);
        initScreen1PropertiesThunk = new ModuleMethod(frame, 17, null, 0);
        Screen1$Initialize = new ModuleMethod(frame, 18, SCREEN1_INITIALIZE, 0);
        initLblStatusInReplThunk = new ModuleMethod(frame, 19, null, 0);
        lblStatusContainerThunk = new ModuleMethod(frame, 20, null, 0);
        initLblStatusThunk = new ModuleMethod(frame, 21, null, 0);
        initSelBTDevInReplThunk = new ModuleMethod(frame, 22, null, 0);
        selBTDevContainerThunk = new ModuleMethod(frame, 23, null, 0);
        initSelBTDevThunk = new ModuleMethod(frame, 24, null, 0);
        selBTDev$BeforePicking = new ModuleMethod(frame, 25, SEL_BT_DEV_BEFORE_PICKING, 0);
        selBTDev$AfterPicking = new ModuleMethod(frame, 26, SEL_BT_DEV_AFTER_PICKING, 0);
        initBtnConnectInReplThunk = new ModuleMethod(frame, 27, null, 0);
        btnConnectContainerThunk = new ModuleMethod(frame, 28, null, 0);
        initBtnConnectThunk = new ModuleMethod(frame, 29, null, 0);
        btnConnect$Click = new ModuleMethod(frame, 30, BTN_CONNECT_CLICK, 0);
        initBtnDisConnInReplThunk = new ModuleMethod(frame, 31, null, 0);
        btnDisConnContainerThunk = new ModuleMethod(frame, 32, null, 0);
        initBtnDisConnThunk = new ModuleMethod(frame, 33, null, 0);
        btnDisConn$Click = new ModuleMethod(frame, 34, BTN_DISCONN_CLICK, 0);
        accSensorWWContainerThunk = new ModuleMethod(frame, 35, null, 0);
        accSensorWW$AccelerationChanged = new ModuleMethod(frame, 36, ACC_SENSOR_ACCELERATION_CHANGED, 12291);
        wwbtcContainerThunk = new ModuleMethod(frame, 37, null, 0);
        notifier1ContainerThunk = new ModuleMethod(frame, 38, null, 0);
        Notifier1$AfterChoosing = new ModuleMethod(frame, 39, NOTIFIER1_AFTER_CHOOSING, 4097);
        tinyDB1ContainerThunk = new ModuleMethod(frame, 40, null, 0);
    }

    /**
     * Runs the screen's definitions once, in the order written. Before each definition it tests
     * the same runtime flag. When the flag is not false, the effect is applied to the runtime's
     * current form at once and any result is written to output; otherwise the effect is queued on
     * this form's lists for $define(). When entered through run(), output is VoidConsumer, so
     * those written values are dropped.
     */
    public final void run(CallContext context) throws Throwable {
        Consumer output = context.consumer;
        ((Runnable) require.find("com.google.youngandroid.runtime")).run();
        debugForm.set(Boolean.FALSE);
        // Both environments are named after the form symbol, giving Screen1 for components and
        // handlers and Screen1-global-vars for variables.
        formEnvironment = Environment.make(misc.symbol$To$String(SCREEN1));
        globalVarEnvironment = Environment.make(strings.stringAppend(misc.symbol$To$String(SCREEN1), "-global-vars").toString());
        // Cleared here so the container methods return null for the whole of run(); $define() sets
        // the field only once run() has finished.
        Screen1 = null;
        formNameSymbol = SCREEN1;
        eventsToRegister = LList.Empty;
        componentsToCreate = LList.Empty;
        globalVarsToCreate = LList.Empty;
        formDoAfterCreation = LList.Empty;
        // Binding repl to false in this form's environment is what sends processException to the
        // alert path rather than the toast-and-report path.
        addToFormEnvironment(REPL, Boolean.FALSE);
        ((Runnable) require.find("com.google.youngandroid.runtime")).run();
        // Inside the REPL every definition takes effect at once; otherwise it is queued for $define().
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            // DeviceMAC starts as an empty string on both paths; the queued path gets its value
            // when $define() applies the initial-value thunk.
            Values.writeValues(runtime.addGlobalVarToCurrentFormEnvironment(DEVICE_MAC, ""), output);
        } else {
            addToGlobalVars(DEVICE_MAC, deviceMacInitialValueThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SCREEN1), BACKGROUND_COLOR, BACKGROUND_COLOR_VALUE, NUMBER);
            runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SCREEN1), SCROLLABLE, Boolean.FALSE, BOOLEAN);
            Values.writeValues(runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SCREEN1), TITLE, "WeeWheel", TEXT), output);
        } else {
            // Outside the REPL, the three form properties are deferred in a Promise, which
            // $define() forces before any component is created.
            addToFormDoAfterCreation(new Promise(initScreen1PropertiesThunk));
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            // In the REPL the handler is bound in the runtime's current form environment;
            // otherwise it goes into this form's own environment.
            runtime.addToCurrentFormEnvironment(SCREEN1_INITIALIZE, Screen1$Initialize);
        } else {
            addToFormEnvironment(SCREEN1_INITIALIZE, Screen1$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            // In the REPL the event is registered against the runtime's current form object, not
            // necessarily this instance.
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St.get(), "Screen1", "Initialize");
        } else {
            // Queues the pair (Screen1 . Initialize); $define() registers it with this form as the
            // dispatcher.
            addToEvents(SCREEN1, INITIALIZE);
        }
        // Each component follows the same pattern: null its field, then either create it at once
        // in the REPL or queue its container promise, class name, symbol and init thunk. The
        // blocks below repeat this pattern for the remaining components.
        lblStatus = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, LABEL_TYPE, LBL_STATUS, initLblStatusInReplThunk), output);
        } else {
            // The Promise defers asking for the container until $define() forces it, by which time
            // the static Screen1 field holds this form.
            addToComponents(new Promise(lblStatusContainerThunk), LABEL_TYPE_2, LBL_STATUS, initLblStatusThunk);
        }
        selBTDev = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, LIST_PICKER_TYPE, SEL_BT_DEV, initSelBTDevInReplThunk), output);
        } else {
            addToComponents(new Promise(selBTDevContainerThunk), LIST_PICKER_TYPE_2, SEL_BT_DEV, initSelBTDevThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SEL_BT_DEV_BEFORE_PICKING, selBTDev$BeforePicking);
        } else {
            addToFormEnvironment(SEL_BT_DEV_BEFORE_PICKING, selBTDev$BeforePicking);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St.get(), "selBTDev", "BeforePicking");
        } else {
            addToEvents(SEL_BT_DEV, BEFORE_PICKING);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(SEL_BT_DEV_AFTER_PICKING, selBTDev$AfterPicking);
        } else {
            addToFormEnvironment(SEL_BT_DEV_AFTER_PICKING, selBTDev$AfterPicking);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St.get(), "selBTDev", "AfterPicking");
        } else {
            addToEvents(SEL_BT_DEV, AFTER_PICKING);
        }
        btnConnect = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, BUTTON_TYPE_3, BTN_CONNECT, initBtnConnectInReplThunk), output);
        } else {
            addToComponents(new Promise(btnConnectContainerThunk), BUTTON_TYPE_4, BTN_CONNECT, initBtnConnectThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(BTN_CONNECT_CLICK, btnConnect$Click);
        } else {
            addToFormEnvironment(BTN_CONNECT_CLICK, btnConnect$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St.get(), "btnConnect", "Click");
        } else {
            addToEvents(BTN_CONNECT, CLICK);
        }
        btnDisConn = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, BUTTON_TYPE, BTN_DISCONN, initBtnDisConnInReplThunk), output);
        } else {
            addToComponents(new Promise(btnDisConnContainerThunk), BUTTON_TYPE_2, BTN_DISCONN, initBtnDisConnThunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(BTN_DISCONN_CLICK, btnDisConn$Click);
        } else {
            addToFormEnvironment(BTN_DISCONN_CLICK, btnDisConn$Click);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St.get(), "btnDisConn", "Click");
        } else {
            addToEvents(BTN_DISCONN, CLICK);
        }
        accSensorWW = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            // The sensor, the Bluetooth client, the notifier and the database pass false as the
            // init thunk, so $define() runs no design-time property step for them.
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, ACC_SENSOR_TYPE, ACC_SENSOR_WW, Boolean.FALSE), output);
        } else {
            addToComponents(new Promise(accSensorWWContainerThunk), ACC_SENSOR_TYPE_2, ACC_SENSOR_WW, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(ACC_SENSOR_ACCELERATION_CHANGED, accSensorWW$AccelerationChanged);
        } else {
            addToFormEnvironment(ACC_SENSOR_ACCELERATION_CHANGED, accSensorWW$AccelerationChanged);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St.get(), "accSensorWW", "AccelerationChanged");
        } else {
            addToEvents(ACC_SENSOR_WW, ACCELERATION_CHANGED);
        }
        WWBTC = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, BLUETOOTH_CLIENT_TYPE, WWBTC_SYM, Boolean.FALSE), output);
        } else {
            addToComponents(new Promise(wwbtcContainerThunk), BLUETOOTH_CLIENT_TYPE_2, WWBTC_SYM, Boolean.FALSE);
        }
        Notifier1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, NOTIFIER_TYPE, NOTIFIER1, Boolean.FALSE), output);
        } else {
            addToComponents(new Promise(notifier1ContainerThunk), NOTIFIER_TYPE_2, NOTIFIER1, Boolean.FALSE);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(NOTIFIER1_AFTER_CHOOSING, Notifier1$AfterChoosing);
        } else {
            addToFormEnvironment(NOTIFIER1_AFTER_CHOOSING, Notifier1$AfterChoosing);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St.get(), "Notifier1", "AfterChoosing");
        } else {
            addToEvents(NOTIFIER1, AFTER_CHOOSING);
        }
        TinyDB1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get() != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, TINYDB_TYPE, TINYDB1, Boolean.FALSE), output);
        } else {
            addToComponents(new Promise(tinyDB1ContainerThunk), TINYDB_TYPE_2, TINYDB1, Boolean.FALSE);
        }
        // Called once, after every definition has been applied or queued, in both modes.
        runtime.initRuntime(Boolean.FALSE);
    }

    /**
     * Returns the byte count that Log.i reports, as an IntNum, when debugForm holds anything but
     * false; otherwise returns Values.empty. The message is turned into text with toString unless
     * it is null.
     */
    public Object androidLogForm(Object message) {
        return debugForm.get() != Boolean.FALSE ? IntNum.make(Log.i("YAIL", message == null ? null : message.toString())) : Values.empty;
    }
    
    public void addToFormEnvironment(Symbol name, Object object) {
        // The message is formatted and logged before the binding is stored, so with logging on,
        // the log records each name, environment and value as they are added.
        androidLogForm(Format.format(Boolean.FALSE, "Adding ~A to env ~A with value ~A", name, formEnvironment, object));
        // Putting a name that is already bound replaces its value; this is how a component or
        // handler bound a second time takes effect.
        formEnvironment.put(name, object);
    }
    
    /**
     * Returns defaultValue when the environment is still null or the name is unbound. Through the
     * one-argument overload, whose default is false, a name bound to false therefore cannot be
     * told apart from a missing one.
     */
    public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        return formEnvironment != null && formEnvironment.isBound(name) ? formEnvironment.get(name) : defaultValue;
    }
    
    /**
     * Unlike lookupInFormEnvironment, this does not guard against a null environment, so it needs
     * run() to have created formEnvironment first.
     */
    public boolean isBoundInFormEnvironment(Symbol name) {
        return formEnvironment.isBound(name);
    }
    
    public void addToGlobalVarEnvironment(Symbol name, Object object) {
        androidLogForm(Format.format(Boolean.FALSE, "Adding ~A to env ~A with value ~A", name, globalVarEnvironment, object));
        globalVarEnvironment.put(name, object);
    }
    
    public void addToEvents(Object componentName, Object eventName) {
        // Each entry is a pair of (component . event). $define() reads the component name from car
        // and the event name from cdr.
        eventsToRegister = lists.cons(lists.cons(componentName, eventName), eventsToRegister);
    }
    
    public void addToComponents(Object containerPromise, Object componentType, Object componentName, Object initThunk) {
        // The descriptor order is container promise, class name, symbol, init thunk; $define()
        // reads them back with car, cadr, caddr and cadddr.
        componentsToCreate = lists.cons(LList.list4(containerPromise, componentType, componentName, initThunk), componentsToCreate);
    }
    
    public void addToGlobalVars(Object var, Object valThunk) {
        // Each entry is the list (variable thunk); $define() applies the thunk with no arguments
        // and binds the variable to the result.
        globalVarsToCreate = lists.cons(LList.list2(var, valThunk), globalVarsToCreate);
    }
    
    public void addToFormDoAfterCreation(Object thunk) {
        // Entries are promises that $define() forces once each, in definition order, before any
        // component exists.
        formDoAfterCreation = lists.cons(thunk, formDoAfterCreation);
    }
    
    /**
     * Reports a failure and returns Values.empty. If repl is bound to anything but false, it shows
     * a Toast of the message and prints a framed report, but only when toastAllowed() permits.
     * Otherwise it opens a RuntimeErrorAlert carrying the message, the YailRuntimeError's error
     * type (or Runtime Error for any other throwable) and End Application. A throwable raised
     * while reporting is rethrown unchecked.
     */
    public Object processException(Object ex) {
        try {
            if (lookupInFormEnvironment(REPL) != Boolean.FALSE) {
                if (toastAllowed()) {
                    // getMessage is invoked through Kawa's named-part lookup rather than a Java
                    // cast, so ex only needs to have that method.
                    Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(new Object[]{TOAST_CLASS,
                            MAKE_TEXT, this, Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE)), FIVE}),
                            SHOW));
                    // Error report for the blocks editor, framed by the runtime's marker strings.
                    Object[] parts = new Object[9];
                    // The report runs, in order: open bracket, Problem, block-id indicator, a
                    // block id of 0, return-tag ender, failure marker, result indicator, the
                    // message and close bracket, all joined into one string.
                    parts[0] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(OPEN_BRACKET_LOC.get(), GET));
                    parts[1] = "Problem";
                    parts[2] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(BLOCK_ID_INDICATOR_LOC.get(), GET));
                    parts[3] = "0";
                    parts[4] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(RETURN_TAG_ENDER_LOC.get(), GET));
                    parts[5] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(FAILURE_LOC.get(), GET));
                    parts[6] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(RESULT_INDICATOR_LOC.get(), GET));
                    parts[7] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
                    parts[8] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(CLOSE_BRACKET_LOC.get(), GET));
                    // The report is flushed at once with forceOutput so it is not left waiting in
                    // the current output port's buffer.
                    ports.display(strings.stringAppend(parts));
                    ports.forceOutput();
                }
            } else {
                // A null message reaches the alert as null instead of failing on toString.
                Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, GET_MESSAGE));
                RuntimeErrorAlert.alert(this, message == null ? null : message.toString(),
                        ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
                        "End Application");
            }
            return Values.empty;
        } catch (Throwable throwable) {
            // rethrowUnchecked never returns; the throw keyword is only there for Java's flow
            // rules.
            throw rethrowUnchecked(throwable);
        }
    }
    
    @Override
    public void dispatchEvent(Object componentObject, String registeredComponentName, String eventName, Object[] args) {
        SimpleSymbol symbol = misc.string$To$Symbol(registeredComponentName);
        if (isBoundInFormEnvironment(symbol)) {
            if (lookupInFormEnvironment(symbol) == componentObject) {
                Object handler = lookupHandler(registeredComponentName, eventName);
                try {
                    // The event arguments become a Scheme list from index 0 and are applied as the
                    // handler's arguments. AccelerationChanged, for example, supplies three values
                    // for a handler built with arity three.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                } catch (Throwable throwable) {
                    // Logging happens only when debugForm is on; processException reports the
                    // failure either way.
                    androidLogForm(throwable.getMessage());
                    processException(throwable);
                }
            }
        } else {
            EventDispatcher.unregisterEventForDelegation(registeredComponentName, eventName);
        }
    }
    
    public Object lookupHandler(Object componentName, Object eventName) {
        // Handlers are found only when makeFullEventName yields the same name that run() bound,
        // such as btnConnect$Click. When nothing is bound, the result is false.
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null
                ? null : componentName.toString(), eventName != null ? eventName.toString() : null)));
    }
    
    /**
     * Builds the live screen in a fixed order: run() fills the queues, the form publishes itself,
     * events are registered, globals are evaluated, deferred form properties are forced,
     * components are constructed, and only then is each component initialized. An Exception from
     * run() is reported, not rethrown, and construction continues with whatever was queued. In the
     * later steps only YailRuntimeError is caught.
     */
    public void $define() throws Throwable {
        // Scheme must be the default language before run() so the Kawa calls made while defining
        // use Scheme semantics.
        Language.setDefaultLanguage(Scheme.getInstance());
        try {
            run();
        } catch (Exception exception) {
            androidLogForm(exception.getMessage());
            processException(exception);
        }
        // Must precede component creation, because forcing each container promise reads this
        // static field.
        Screen1 = this;
        // The form is bound under Screen1 so that lookups by that name, such as those in
        // initScreen1Properties, find it.
        addToFormEnvironment(SCREEN1, this);
        Pair pair;
        // The events queue is walked as stored, newest first, so registration runs in reverse
        // definition order. Each registration uses the names as strings with this form as the
        // dispatcher.
        for (Object o = eventsToRegister; o != LList.Empty; o = pair.getCdr()) {
            pair = (Pair) o;
            Object eventInfo = pair.getCar();
            Object componentName = lists.car.apply1(eventInfo);
            String componentNameString = componentName == null ? null : componentName.toString();
            Object eventName = lists.cdr.apply1(eventInfo);
            EventDispatcher.registerEventForDelegation(this, componentNameString, eventName == null ? null : eventName.toString());
        }
        try {
            // Consed last, so after reversing it is created after DeviceMAC: the order becomes
            // DeviceMAC, then the-null-value.
            addToGlobalVars(NULL_VALUE, nullValueThunk);
            Pair varPair;
            // Reversing restores definition order. Each thunk is applied with no arguments and its
            // result is bound in the global environment. The cast fails if a queued name is not a
            // Symbol.
            for (Object o = lists.reverse(globalVarsToCreate); o != LList.Empty; o = varPair.getCdr()) {
                varPair = (Pair) o;
                Object varVal = varPair.getCar();
                Object var = lists.car.apply1(varVal);
                Object valThunk = lists.cadr.apply1(varVal);
                Symbol symbol = (Symbol) var;
                addToGlobalVarEnvironment(symbol, Scheme.applyToArgs.apply1(valThunk));
            }
            Pair thunkPair;
            // Each promise is forced in definition order; here the only one sets the form's
            // background colour, scrolling and title.
            for (Object o = lists.reverse(formDoAfterCreation); o != LList.Empty; o = thunkPair.getCdr()) {
                thunkPair = (Pair) o;
                misc.force(thunkPair.getCar());
            }
            // Kept in a variable because the initialization pass below walks the same order.
            LList componentDescriptors = lists.reverse(componentsToCreate);
            Pair componentPair;
            for (Object o = componentDescriptors; o != LList.Empty; o = componentPair.getCdr()) {
                componentPair = (Pair) o;
                Object componentInfo = componentPair.getCar();
                Object componentName = lists.caddr.apply1(componentInfo);
                Object initThunk = lists.cadddr.apply1(componentInfo);
                // Forcing the container promise yields the static Screen1 set above. Invoke.make
                // then constructs the class named by the type string with that container, for
                // example a Label inside this form.
                Object componentObject = Invoke.make.apply2(lists.cadr.apply1(componentInfo),
                        misc.force(lists.car.apply1(componentInfo)));
                // Stores the new component into the field whose name equals its symbol, then binds
                // it in the form environment for dispatchEvent and the handlers.
                SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                addToFormEnvironment((Symbol) componentName, componentObject);
                // A false init thunk means the component has no design-time property step; any
                // other value is applied with no arguments.
                if (initThunk != Boolean.FALSE) {
                    Scheme.applyToArgs.apply1(initThunk);
                }
            }
            Pair initializePair;
            // Initialization runs only after the first pass has finished, so every component is
            // created and bound by the time any of them is initialized.
            for (Object o = componentDescriptors; o != LList.Empty; o = initializePair.getCdr()) {
                initializePair = (Pair) o;
                Object componentInfo = initializePair.getCar();
                Object componentName = lists.caddr.apply1(componentInfo);
                // Reads each component back from its field by name, so the field must still hold
                // the object stored in the first pass.
                callInitialize(SlotGet.field.apply2(this, componentName));
            }
        } catch (YailRuntimeError exception) {
            // Only YailRuntimeError is caught here; any other throwable from these steps
            // propagates out of $define().
            processException(exception);
        }
    }
    
    /**
     * Joins the names of the given symbols into one interned symbol: Screen1 and Initialize give
     * Screen1Initialize. Names are collected in reverse and reversed in place before joining,
     * which keeps the input order. Every element must be a Symbol, or the cast fails.
     */
    public static SimpleSymbol symbolAppend(Object[] symbolsArray) throws Throwable {
        LList names = LList.Empty;
        Object rest = LList.makeList(symbolsArray, 0);
        while (rest != LList.Empty) {
            Pair pair = (Pair) rest;
            rest = pair.getCdr();
            names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
        }
        return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names)));
    }

    /**
     * Always returns null.
     */
    static Object theNullValue() {
        return null;
    }

    /**
     * Sets the form's background colour, turns scrolling off and titles it WeeWheel, the same
     * three steps the REPL path applies at once; it returns the result of the title step.
     */
    static Object initScreen1Properties() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SCREEN1), BACKGROUND_COLOR, BACKGROUND_COLOR_VALUE, NUMBER);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SCREEN1), SCROLLABLE, Boolean.FALSE, BOOLEAN);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SCREEN1), TITLE, "WeeWheel",
                TEXT);
    }

    /**
     * Handles the form's Initialize event. All three controls start disabled, then the Bluetooth
     * client's state selects exactly one outcome: not available, enabled, or available but not
     * enabled. Only the enabled branch fills the picker from AddressesAndNames and, when a usable
     * DeviceMAC entry is stored, preselects it and enables Connect.
     */
    public Object Screen1$Initialize() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BTN_CONNECT), ENABLED, Boolean.FALSE, BOOLEAN);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SEL_BT_DEV), ENABLED, Boolean.FALSE, BOOLEAN);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BTN_DISCONN), ENABLED, Boolean.FALSE, BOOLEAN);
        Object result;
        if (runtime.callYailPrimitive(runtime.yail$Mnnot,
                LList.list1(runtime.sanitizeComponentData(Invoke.invoke.apply2(runtime.lookupInCurrentFormEnvironment(WWBTC_SYM),
                AVAILABLE))), LOC_NOT_AVAILABLE_INIT, "not") != Boolean.FALSE) {
            // Reached when Available is false; every control stays disabled, so the user cannot
            // pick or connect.
            result = runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LBL_STATUS), TEXT_PROP,
                    "No bluetooth device found!", TEXT);
        } else if (runtime.sanitizeComponentData(Invoke.invoke.apply2(runtime.lookupInCurrentFormEnvironment(WWBTC_SYM),
                ENABLED)) != Boolean.FALSE) {
            // The picker is enabled and filled with the client's AddressesAndNames list, so each
            // element the user can pick comes from that list.
            runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LBL_STATUS), TEXT_PROP,
                    "Bluetooth device started, select a device to connect with.", TEXT);
            runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SEL_BT_DEV), ENABLED, Boolean.TRUE,
                    BOOLEAN);
            runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SEL_BT_DEV), ELEMENTS,
                    runtime.sanitizeComponentData(Invoke.invoke.apply2(runtime.lookupInCurrentFormEnvironment(WWBTC_SYM),
                    ADDRESSES_AND_NAMES)), LIST);
            // A saved device MAC is preselected when one exists.
            if (runtime.callYailPrimitive(Scheme.numGrt,
                    LList.list2(runtime.callYailPrimitive(strings.string$Mnlength,
                    LList.list1(runtime.callComponentMethod(TINYDB1, GET_VALUE, LList.list1("DeviceMAC"), LOC_GET_DEVICE_MAC)), LOC_DEVICE_MAC_LENGTH,
                    "length"), ONE), LOC_INIT_GREATER, ">") != Boolean.FALSE) {
                // Reached only when the stored text is longer than one character: a stored
                // 17-character address gives 17 > 1, while an empty entry gives 0 > 1 and skips
                // preselection. Setting the DeviceMAC global here lets Connect work without a new
                // pick. The entry is read again for each use rather than cached.
                runtime.addGlobalVarToCurrentFormEnvironment(DEVICE_MAC,
                        runtime.callComponentMethod(TINYDB1, GET_VALUE, LList.list1("DeviceMAC"), LOC_INIT_TEXT_2));
                runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SEL_BT_DEV), TEXT_PROP,
                        runtime.callComponentMethod(TINYDB1, GET_VALUE, LList.list1("DeviceMAC"), LOC_INIT_TEXT), TEXT);
                result = runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BTN_CONNECT), ENABLED,
                        Boolean.TRUE, BOOLEAN);
            } else {
                // With no usable stored entry, Connect stays disabled until the user picks a
                // device.
                result = Values.empty;
            }
        } else {
            // Reached when the client is available but not enabled; all controls stay disabled.
            result = runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LBL_STATUS), TEXT_PROP,
                    "Bluetooth not activated!", TEXT);
        }
        return result;
    }

    /**
     * Returns null until $define() has assigned the static field; the other container methods
     * below behave the same way.
     */
    static Screen1 lblStatusContainer() {
        return Screen1;
    }

    static Screen1 selBTDevContainer() {
        return Screen1;
    }

    /**
     * Sets the status label only when the client is not enabled; otherwise it returns
     * Values.empty. Nothing here stops the picker from opening.
     */
    public Object selBTDev$BeforePicking() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnnot,
                LList.list1(runtime.sanitizeComponentData(Invoke.invoke.apply2(runtime.lookupInCurrentFormEnvironment(WWBTC_SYM),
                ENABLED))), LOC_NOT_ENABLED_BEFORE, "not") != Boolean.FALSE
                ? runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LBL_STATUS), TEXT_PROP,
                "Bluetooth not activated!", TEXT) : Values.empty;
    }

    /**
     * Makes the picked entry the current device: DeviceMAC and the picker's text both take the
     * whole Selection, and Connect is enabled. The address prefix is cut out only later, in
     * btnConnect$Click. If the user answers Notifier1's question, the reply arrives in
     * Notifier1$AfterChoosing, which stores this same DeviceMAC.
     */
    public Object selBTDev$AfterPicking() throws Throwable {
        runtime.addGlobalVarToCurrentFormEnvironment(DEVICE_MAC,
                runtime.sanitizeComponentData(Invoke.invoke.apply2(runtime.lookupInCurrentFormEnvironment(SEL_BT_DEV), SELECTION)));
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SEL_BT_DEV), TEXT_PROP,
                runtime.sanitizeComponentData(Invoke.invoke.apply2(runtime.lookupInCurrentFormEnvironment(SEL_BT_DEV), SELECTION)),
                TEXT);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BTN_CONNECT), ENABLED, Boolean.TRUE, BOOLEAN);
        // Offer to save the device only when it differs from the stored one.
        return runtime.callYailPrimitive(runtime.yail$Mnnot,
                LList.list1(runtime.isYailEqual(runtime.callComponentMethod(TINYDB1, GET_VALUE, LList.list1("DeviceMAC"),
                LOC_GET_SELECTION_MAC), runtime.lookupGlobalVarInCurrentFormEnvironment(DEVICE_MAC))), LOC_NOT_SAME_MAC, "not") != Boolean.FALSE
                ? runtime.callComponentMethod(NOTIFIER1, SHOW_CHOOSE_DIALOG,
                LList.list4("Do you want to save this device?", "Save Device?", "Yes", "No"), LOC_SHOW_CHOOSE_DIALOG_ARGS) : Values.empty;
    }

    static Screen1 btnConnectContainer() {
        return Screen1;
    }

    /**
     * Applies three checks in order, each with its own status message: client enabled, device
     * paired, connection made. Only a successful Connect sends the two texts and flips the
     * controls, turning Connect and the picker off and Disconnect on. The address for
     * IsDevicePaired and for Connect is recomputed from DeviceMAC each time, so both calls use the
     * same characters.
     */
    public Object btnConnect$Click() throws Throwable {
        Object result;
        if (runtime.sanitizeComponentData(Invoke.invoke.apply2(runtime.lookupInCurrentFormEnvironment(WWBTC_SYM), ENABLED))
                != Boolean.FALSE) {
            // The first 17 characters of the selection hold the device MAC address.
            if (runtime.callComponentMethod(WWBTC_SYM, IS_DEVICE_PAIRED,
                    LList.list1(runtime.callYailPrimitive(runtime.string$Mnsubstring,
                    LList.list3(runtime.lookupGlobalVarInCurrentFormEnvironment(DEVICE_MAC), ONE, SEVENTEEN), LOC_SUBSTRING_PAIRED_ARGS, "segment")),
                    LOC_IS_PAIRED_CALL) != Boolean.FALSE) {
                // Connect's result decides the branch; any value other than false counts as
                // success.
                if (runtime.callComponentMethod(WWBTC_SYM, CONNECT,
                        LList.list1(runtime.callYailPrimitive(runtime.string$Mnsubstring,
                        LList.list3(runtime.lookupGlobalVarInCurrentFormEnvironment(DEVICE_MAC), ONE, SEVENTEEN), LOC_SUBSTRING_CONNECT_ARGS,
                        "segment")), LOC_CONNECT_CALL) != Boolean.FALSE) {
                    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LBL_STATUS), TEXT_PROP,
                            "Connected!", TEXT);
                    // The status label is updated before the two texts are sent; the Connected
                    // text goes first, then the phone model.
                    runtime.callComponentMethod(WWBTC_SYM, SEND_TEXT, LList.list1("Connected:Connected\n"), LOC_SEND_CONNECTED);
                    runtime.callComponentMethod(WWBTC_SYM, SEND_TEXT, LList.list1("PhoneModel:Android Phone"), LOC_SEND_PHONE_MODEL);
                    // Turning Connect and the picker off while connected means the device cannot
                    // be changed until Disconnect is pressed.
                    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BTN_CONNECT), ENABLED,
                            Boolean.FALSE, BOOLEAN);
                    runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BTN_DISCONN), ENABLED,
                            Boolean.TRUE, BOOLEAN);
                    result = runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SEL_BT_DEV), ENABLED,
                            Boolean.FALSE, BOOLEAN);
                } else {
                    // The device was paired but Connect returned false; the controls keep their
                    // current state, so the user can retry.
                    result = runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LBL_STATUS), TEXT_PROP,
                            "Connection failed!", TEXT);
                }
            } else {
                // IsDevicePaired returned false for the segment, so Connect is never attempted.
                result = runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LBL_STATUS), TEXT_PROP,
                        "Device not paired!", TEXT);
            }
        } else {
            // Same message as BeforePicking and Initialize use for a client that is not enabled.
            result = runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LBL_STATUS), TEXT_PROP,
                    "Bluetooth not activated!", TEXT);
        }
        return result;
    }

    static Screen1 btnDisConnContainer() {
        return Screen1;
    }

    /**
     * Disconnects without checking whether a connection exists, then restores the state
     * Screen1$Initialize sets for an enabled client: Disconnect off, Connect and the picker on,
     * and the same status text. Unlike the other component calls, it passes empty lists for both
     * arguments and argument types.
     */
    public Object btnDisConn$Click() throws Throwable {
        runtime.callComponentMethod(WWBTC_SYM, DISCONNECT, LList.Empty, LList.Empty);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BTN_DISCONN), ENABLED, Boolean.FALSE, BOOLEAN);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BTN_CONNECT), ENABLED, Boolean.TRUE, BOOLEAN);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SEL_BT_DEV), ENABLED, Boolean.TRUE, BOOLEAN);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LBL_STATUS), TEXT_PROP,
                "Bluetooth device started, select a device to connect with.", TEXT);
    }

    static Screen1 accSensorWWContainer() {
        return Screen1;
    }

    /**
     * Sends one line per sensor event while the client reports IsConnected. The values sent are
     * read from the sensor's current XAccel, YAccel and ZAccel properties, not taken from the
     * event arguments. When the client is not connected, nothing is sent and Values.empty is
     * returned.
     */
    public Object accSensorWW$AccelerationChanged(Object xAccel, Object yAccel, Object zAccel) throws Throwable {
        runtime.sanitizeComponentData(xAccel);
        runtime.sanitizeComponentData(yAccel);
        runtime.sanitizeComponentData(zAccel);
        Object result;
        if (runtime.sanitizeComponentData(Invoke.invoke.apply2(runtime.lookupInCurrentFormEnvironment(WWBTC_SYM), IS_CONNECTED))
                != Boolean.FALSE) {
            // Sends "x:y:z\n" with each axis scaled by 100 and cut to its integer part.
            Pair parts = LList.list1(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                    LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit$Mnat$Mnfirst,
                    LList.list2(runtime.callYailPrimitive(numbers.floor,
                    LList.list1(runtime.callYailPrimitive(MultiplyOp.$St,
                    LList.list2(runtime.sanitizeComponentData(Invoke.invoke.apply2(runtime.lookupInCurrentFormEnvironment(ACC_SENSOR_WW),
                    X_ACCEL)), HUNDRED), LOC_X_MULTIPLY_ARGS, "*")), LOC_X_FLOOR_ARGS, "floor"), "."), LOC_X_SPLIT_ARGS, "split at first"), ONE), LOC_X_LIST_ITEM_ARGS,
                    "select list item"));
            // parts starts as a one-element list holding the X text. chain4 appends a colon, the Y
            // text, a colon and the Z text, and chain1 appends a newline, giving six pieces. Per
            // axis, 1.234 times 100 is 123.4 and floor gives 123.0; splitting at the first dot and
            // taking item 1 leaves 123. For -1.234 floor gives -124.0, so the text is -124, and a
            // full line may read 123:-124:981 followed by a newline.
            LList.chain1(LList.chain4(parts, ":",
                    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                    LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit$Mnat$Mnfirst,
                    LList.list2(runtime.callYailPrimitive(numbers.floor,
                    LList.list1(runtime.callYailPrimitive(MultiplyOp.$St,
                    LList.list2(runtime.sanitizeComponentData(Invoke.invoke.apply2(runtime.lookupInCurrentFormEnvironment(ACC_SENSOR_WW),
                    Y_ACCEL)), HUNDRED), LOC_Y_MULTIPLY_ARGS, "*")), LOC_Y_FLOOR_ARGS, "floor"), "."), LOC_Y_SPLIT_ARGS, "split at first"), ONE), LOC_Y_LIST_ITEM_ARGS,
                    "select list item"), ":",
                    runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem,
                    LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit$Mnat$Mnfirst,
                    LList.list2(runtime.callYailPrimitive(numbers.floor,
                    LList.list1(runtime.callYailPrimitive(MultiplyOp.$St,
                    LList.list2(runtime.sanitizeComponentData(Invoke.invoke.apply2(runtime.lookupInCurrentFormEnvironment(ACC_SENSOR_WW),
                    Z_ACCEL)), HUNDRED), LOC_Z_MULTIPLY_ARGS, "*")), LOC_Z_FLOOR_ARGS, "floor"), "."), LOC_Z_SPLIT_ARGS, "split at first"), ONE), LOC_Z_LIST_ITEM_ARGS,
                    "select list item")), "\n");
            // The six pieces are joined into one text and sent with a single SendText call; its
            // result becomes the handler's result.
            result = runtime.callComponentMethod(WWBTC_SYM, SEND_TEXT,
                    LList.list1(runtime.callYailPrimitive(strings.string$Mnappend, parts, LOC_MAKE_TEXT_ARGS, "make text")), LOC_ACC_CHANGED);
        } else {
            result = Values.empty;
        }
        return result;
    }

    static Screen1 wwbtcContainer() {
        return Screen1;
    }

    static Screen1 notifier1Container() {
        return Screen1;
    }

    /**
     * Stores the current DeviceMAC under the DeviceMAC key only when the choice equals Yes. Any
     * other answer, including No, leaves the stored entry unchanged. The next Screen1$Initialize
     * reads that entry to preselect the device.
     */
    public Object Notifier1$AfterChoosing(Object choice) throws Throwable {
        return runtime.isYailEqual(runtime.sanitizeComponentData(choice), "Yes") != Boolean.FALSE
                ? runtime.callComponentMethod(TINYDB1, STORE_VALUE,
                LList.list2("DeviceMAC", runtime.lookupGlobalVarInCurrentFormEnvironment(DEVICE_MAC)), LOC_STORE_DEVICE_MAC_ARGS) : Values.empty;
    }

    static Screen1 tinyDB1Container() {
        return Screen1;
    }

    /**
     * Returns the same empty string the REPL path binds directly as DeviceMAC's starting value.
     */
    static String deviceMacInitialValue() {
        return "";
    }

    /**
     * Sets the Connect button's Text to Connect; initBtnConnectInRepl sets the same value.
     */
    static Object initBtnConnect() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BTN_CONNECT), TEXT_PROP, "Connect",
                TEXT);
    }

    /**
     * Sets the same Disconnect text as initBtnDisConn.
     */
    static Object initBtnDisConnInRepl() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BTN_DISCONN), TEXT_PROP, "Disconnect",
                TEXT);
    }

    static Object initBtnDisConn() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BTN_DISCONN), TEXT_PROP, "Disconnect",
                TEXT);
    }

    /**
     * Sets lblStatus's TextColor from TEXT_COLOR_VALUE, coerced as a number, exactly as
     * initLblStatus does.
     */
    static Object initLblStatusInRepl() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LBL_STATUS), TEXT_COLOR, TEXT_COLOR_VALUE, NUMBER);
    }

    static Object initLblStatus() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LBL_STATUS), TEXT_COLOR, TEXT_COLOR_VALUE, NUMBER);
    }

    /**
     * Sets the picker's prompt text, the same value initSelBTDev sets; a pick later replaces it
     * with the selection.
     */
    static Object initSelBTDevInRepl() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SEL_BT_DEV), TEXT_PROP,
                "Select Bluetooth Device", TEXT);
    }

    static Object initSelBTDev() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SEL_BT_DEV), TEXT_PROP,
                "Select Bluetooth Device", TEXT);
    }

    static Object initBtnConnectInRepl() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BTN_CONNECT), TEXT_PROP, "Connect",
                TEXT);
    }

    /**
     * Defaults to false. processException compares the result with false, so an unbound repl
     * counts the same as one bound to false.
     */
    public Object lookupInFormEnvironment(Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    @Override
    public void run() {
        CallContext context = CallContext.getInstance();
        Consumer consumer = context.consumer;
        // The caller's consumer is saved first so it can be handed to runCleanup afterwards,
        // whether run(context) succeeds or fails.
        context.consumer = VoidConsumer.instance;
        Throwable failure;
        try {
            run(context);
            failure = null;
        } catch (Throwable throwable) {
            failure = throwable;
        }
        ModuleBody.runCleanup(context, failure, consumer);
    }

    /**
     * Throws any Throwable without declaring it. T is inferred as RuntimeException at the call
     * site and the cast is erased, so checked exceptions pass through unchanged. It never returns;
     * the RuntimeException return type only lets callers write throw rethrowUnchecked(t).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
