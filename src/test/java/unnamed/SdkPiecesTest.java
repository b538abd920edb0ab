/*
 * Tests single pieces from package unnamed under Robolectric against the stub classes. Each test
 * builds one piece, calls it once and checks what reached a stub or the log. Log checks read
 * ShadowLog for the tag "Ads", which is the tag the stub AppLog and Utils write under.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.webkit.WebView;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkPiecesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    // Read by SetSessionTimesTask.
    public static String times() {
        // Must stay public, static and without parameters: ReflectionTask finds it with
        // getMethod(name) on this class's name, and getMethod finds only public methods.
        return "5,9";
    }

    private static String log() {
        // Reads only the first message under the tag, so a test must log nothing else under "Ads"
        // before the message it checks.
        return ShadowLog.getLogsForTag("Ads").get(0).msg;
    }

    @Test
    public void errorIsAppNotForeground() {
        // A one-element array lets the lambda store the error; the assertion right after accept
        // relies on the callback having run synchronously.
        Utils.SdkError[] got = new Utils.SdkError[1];
        AppNotForegroundSender.INSTANCE.accept((ErrorReceiver) e -> got[0] = e);
        assertEquals(ErrorReason.APP_NOT_FOREGROUND, got[0].reason);
    }

    @Test
    public void messageEndsInCount() {
        assertTrue(new AudioWriteException(-3).getMessage().endsWith(": -3"));
    }

    @Test
    public void providersBuildNewValues() {
        var client = new Client();
        var runner = new TaskRunner();
        var holders = new ClientProvider(() -> client);
        var holder = (ClientHolder) holders.get();
        var states = new SessionStateProvider(() -> runner, () -> holder);
        var state = (SessionState) states.get();
        assertSame(client, holder.client);
        assertSame(runner, state.runner);
        assertSame(holder, state.holder);
        // Each get() must build a new holder and a new state rather than return a cached one.
        assertNotSame(holder, holders.get());
        assertNotSame(state, states.get());
    }

    @Test
    public void signalOnlyForKey() throws Exception {
        var keyed = new ContextSignalProvider(context, "k");
        assertSame(keyed, ((ContextSignalValue) keyed.provide().get()).provider);
        // Without a key the future still completes, but its value is null.
        assertNull(new ContextSignalProvider(context, null).provide().get());
    }

    @Test
    public void adapterErrorLogged() {
        assertNull(new ErrorLoggingFunction("ad").apply(new RuntimeException()));
        assertEquals("Error calling adapter: ad", log());
    }

    @Test
    public void rejectReleasesEngine() {
        var engine = new JsEngine();
        new RejectReferenceRunnable(engine).run();
        assertTrue(engine.released);
    }

    @Test
    public void setHoldsProvidersValues() {
        var a = new Reference();
        var b = new Reference();
        Set<Provider<Reference>> providers = Set.of(() -> a, () -> b);
        assertEquals(Set.of(a, b), new MultiboundSetFactory(providers).get());
    }

    @Test
    public void receiverGetsTarget() {
        var target = new ReferenceTarget();
        var receiver = new ReferenceReceiver();
        new ReferenceConsumer(target).accept(receiver);
        assertSame(target, receiver.target);
    }

    @Test
    public void scionEventsUnlessOff() {
        // The scion is a static singleton shared with other tests, so its events are cleared
        // first.
        var scion = Globals.instance.scion;
        scion.events.clear();
        var logger = new ScionEventLogger(context);
        for (String name : List.of("_aa", "_ac", "_ai", "_zz")) {
            logger.logEvent(null, Map.of("eventName", name, "eventId", "7"));
        }
        assertEquals(List.of("_aa:7", "_ac:7", "_ai:7"), scion.events);
        assertEquals("logScionEvent gmsg contained unsupported eventName", log());
        scion.enabled = false;
        logger.logEvent(null, Map.of("eventName", "_aa", "eventId", "8"));
        // Switched back on before the assertion, so the shared scion stays on for later tests even
        // if the assertion fails; a size of 3 means the event with id 8 was not recorded.
        scion.enabled = true;
        assertEquals(3, scion.events.size());
    }

    @Test
    public void sessionTimesCopyBuilt() throws Exception {
        var builder = new Signals.Builder();
        var built = (Signals) builder.instance;
        // Marks the first message as built, so writing must copy it and leave built at 0.
        builder.isBuilt = true;
        var env = new TaskEnvironment(getClass().getClassLoader());
        var task = new SetSessionTimesTask(env, "unnamed.SdkPiecesTest", "times", builder, 0);
        task.writeTimes();
        var now = (Signals) builder.instance;
        assertEquals(0, built.sessionStart);
        assertEquals(5, now.sessionStart);
        assertEquals(9, now.sessionFinish);
        // The second write must not copy again, so builder.instance stays the same object.
        task.writeTimes();
        assertSame(now, builder.instance);
    }

    @Test
    public void parcelReadsBackEqual() {
        var extras = new Bundle();
        extras.putString("k", "v");
        var parcel = Parcel.obtain();
        new StringBundleParcel("name", extras).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        var back = StringBundleParcel.CREATOR.createFromParcel(parcel);
        assertEquals("name", back.name);
        assertEquals("v", back.extras.getString("k"));
    }

    @Test
    public void webViewGetsHtml() {
        var webView = new WebView(context);
        // The % and # check that the markup reaches loadDataWithBaseURL exactly as given.
        new WebViewLoadRunnable(new WebViewOwner(webView), "<b>100% #1</b>").run();
        assertEquals("<b>100% #1</b>", shadowOf(webView).getLastLoadDataWithBaseURL().data);
    }
}
