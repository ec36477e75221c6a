/*
 * Tests that build the Online screen and check how it answers its events. Before each test a fresh
 * screen is constructed and defined, and after each test it is closed. Each test raises events
 * through EventDispatcher or calls the screen's dispatch methods directly. It then checks what the
 * stub components recorded, whether the screen is closed, or what went to standard error. The
 * recorder and thrower helpers are bound into the form environment to replace handlers or add new
 * ones.
 */
package io.zaldatec.mr_navd142.Ehsaas_Program;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;
import gnu.mapping.SimpleSymbol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import kawa.lib.misc;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OnlineTest {
    /**
     * The screen under test is replaced before each test, so its ad load lists start empty every
     * time.
     */
    private Online form;

    @BeforeEach
    void openScreen() {
        // The Form constructor makes this the active form, and $define must follow before any
        // event is raised.
        this.form = new Online();
        this.form.$define();
    }

    @AfterEach
    void closeScreen() {
        // close marks the screen closed and runs its close actions, which cancel any timer that
        // Clock.Initialize started, so no timer thread fires into a later test.
        this.form.close();
    }

    @Test
    void defineBuildsTheScreen() {
        assertSame(this.form, Online.Online);
        assertSame(this.form.Vertical_Arrangement1, this.form.Web_Viewer1.container);
        assertEquals("https://ehsaas.nadra.gov.pk/ehsas/home", this.form.Web_Viewer1.CurrentUrl());
        assertEquals("Online", this.form.Title());
        assertEquals(-11751600, this.form.BackgroundColor());
        assertEquals("1.png", this.form.Horizontal_Arrangement1.Image());
    }

    @Test
    void initializeLoadsEveryAd() {
        assertTrue(EventDispatcher.dispatchEvent(this.form, "Initialize"));
        assertEquals(List.of("YOUR_FB_BANNER_PLACEMENT_ID"), this.form.Facebook_Banner1.loads);
        assertEquals(List.of("YOUR_FB_BANNER_PLACEMENT_ID"), this.form.Facebook_Banner2.loads);
        assertEquals(List.of("YOUR_FB_INTERSTITIAL_PLACEMENT_ID"), this.form.Facebook_Interstitial1.loads);
    }

    @Test
    void timerReloadsTheBannersOnly() {
        EventDispatcher.dispatchEvent(this.form, "Initialize");
        // The timer is switched off first so that the last assertion shows the Timer handler
        // turning it back on.
        this.form.Clock1.TimerEnabled(false);
        assertTrue(EventDispatcher.dispatchEvent(this.form.Clock1, "Timer"));
        // After Initialize each banner has one load, and the Timer handler adds a second; the
        // interstitial stays at one.
        assertEquals(2, this.form.Facebook_Banner1.loads.size());
        assertEquals(2, this.form.Facebook_Banner2.loads.size());
        assertEquals(1, this.form.Facebook_Interstitial1.loads.size());
        assertTrue(this.form.Clock1.TimerEnabled());
    }

    @Test
    void backClosesTheScreen() {
        assertTrue(EventDispatcher.dispatchEvent(this.form, "BackPressed"));
        assertTrue(this.form.isClosed());
    }

    @Test
    void handlerRunsOnlyForTheComponentRegisteredUnderItsName() {
        // A new Clock is not the component bound as Clock1, so the call must return false and load
        // no ad.
        assertFalse(this.form.dispatchEvent(new Clock(this.form), "Clock1", "Timer", new Object[0]));
        assertTrue(this.form.Facebook_Banner1.loads.isEmpty());
    }

    @Test
    void unboundHandlerNameIsUnregistered() {
        final List<Object[]> calls = new ArrayList<>();
        EventDispatcher.registerEventForDelegation(this.form, "Ghost", "Ping");
        assertFalse(EventDispatcher.dispatchEvent(this.form.Clock1, "Ping"));
        this.form.addToFormEnvironment(symbol("Ghost"), this.form.Clock1);
        this.form.addToFormEnvironment(symbol("Ghost$Ping"), recorder(calls));
        // Binding the component and its handler after the first offer still leaves the event
        // unhandled, and the recorder is never called.
        assertFalse(EventDispatcher.dispatchEvent(this.form.Clock1, "Ping"));
        assertTrue(calls.isEmpty());
    }

    @Test
    void genericHandlerGetsComponentFlagAndArguments() {
        final List<Object[]> calls = new ArrayList<>();
        this.form.addToFormEnvironment(symbol("any$Clock$Timer"), recorder(calls));
        EventDispatcher.dispatchEvent(this.form.Clock1, "Timer");
        this.form.dispatchGenericEvent(this.form.Clock1, "Timer", true, new Object[] { "x" });
        // Clock1's Timer is handled by the screen, so EventDispatcher passes notAlreadyHandled as
        // !true, that is FALSE; the direct call passes TRUE and its extra argument "x".
        assertArrayEquals(new Object[] { this.form.Clock1, Boolean.FALSE }, calls.get(0));
        assertArrayEquals(new Object[] { this.form.Clock1, Boolean.TRUE, "x" }, calls.get(1));
    }

    @Test
    void throwingHandlerEndsInAnAlert() {
        this.form.addToFormEnvironment(Online.CLOCK1_TIMER_SYMBOL, thrower(() -> new IllegalStateException("boom")));
        // A handler that throws makes dispatch return false, and the stub alert prints its title,
        // message and button text.
        assertTrue(stderrOf(() -> assertFalse(EventDispatcher.dispatchEvent(this.form.Clock1, "Timer"))).contains("Runtime Error: boom [End Application]"));
        this.form.addToFormEnvironment(Online.CLOCK1_TIMER_SYMBOL, thrower(() -> new YailRuntimeError("bad list", "List Error")));
        // A YailRuntimeError titles the alert with its own error type instead of "Runtime Error".
        assertTrue(stderrOf(() -> EventDispatcher.dispatchEvent(this.form.Clock1, "Timer")).contains("List Error: bad list [End Application]"));
    }

    @Test
    void permissionExceptionRaisesPermissionDeniedUnlessTheFormNeededIt() {
        final List<Object[]> denied = new ArrayList<>();
        EventDispatcher.registerEventForDelegation(this.form, "Online", "PermissionDenied");
        this.form.addToFormEnvironment(symbol("Online$PermissionDenied"), recorder(denied));
        this.form.addToFormEnvironment(Online.CLOCK1_TIMER_SYMBOL, thrower(() -> new PermissionException("CAMERA")));
        EventDispatcher.dispatchEvent(this.form.Clock1, "Timer");
        // Form.PermissionDenied hands the failing component, the event name and the permission to
        // the PermissionDenied handler.
        assertArrayEquals(new Object[] { this.form.Clock1, "Timer", "CAMERA" }, denied.get(0));

        EventDispatcher.registerEventForDelegation(this.form, "Online", "PermissionNeeded");
        this.form.addToFormEnvironment(symbol("Online$PermissionNeeded"), thrower(() -> new PermissionException("CAMERA")));
        // When the screen's own PermissionNeeded handler throws, the result is an alert built from
        // the exception message rather than PermissionDenied, so denied keeps its single entry.
        assertTrue(stderrOf(() -> EventDispatcher.dispatchEvent(this.form, "PermissionNeeded")).contains("Runtime Error: permission needed: CAMERA [End Application]"));
        assertEquals(1, denied.size());
    }

    @Test
    void frameMatchesTheArgumentsItsDispatchMethodsTake() {
        final OnlineFrame frame = new OnlineFrame();
        final CallContext context = CallContext.getInstance();
        // ModuleBody's match methods return -1 by default, so 0 shows that OnlineFrame accepts
        // these argument shapes for each dispatch method.
        assertEquals(0, frame.match4(this.form.dispatchEvent, this.form.Clock1, "Clock1", "Timer", new Object[0], context));
        assertEquals(0, frame.match4(this.form.dispatchGenericEvent, this.form.Clock1, "Timer", Boolean.TRUE, new Object[0], context));
        assertEquals(0, frame.match1(this.form.process$Mnexception, new IllegalStateException("boom"), context));
    }

    @Test
    void symbolAppendKeepsArgumentOrder() {
        // The parts are joined in order, "Clock1" + "$" + "Timer", and symbols are interned, so
        // assertSame can compare them.
        assertSame(symbol("Clock1$Timer"), Online.symbolAppend(new Object[] { symbol("Clock1"), symbol("$"), symbol("Timer") }));
    }

    private static SimpleSymbol symbol(final String name) {
        return misc.string$To$Symbol(name);
    }

    /**
     * The recorder keeps each call's argument array in order and returns null as the handler
     * result.
     */
    private static Procedure recorder(final List<Object[]> calls) {
        return new Procedure() {
            @Override
            public Object applyN(final Object[] args) {
                calls.add(args);
                return null;
            }
        };
    }

    private static Procedure thrower(final Supplier<RuntimeException> error) {
        return new Procedure() {
            @Override
            public Object applyN(final Object[] args) {
                // The Supplier builds a fresh exception on every call, so a handler can fail more
                // than once.
                throw error.get();
            }
        };
    }

    private static String stderrOf(final Runnable action) {
        final PrintStream stderr = System.err;
        final ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush pushes each println straight into the buffer.
        System.setErr(new PrintStream(captured, true));
        try {
            action.run();
        } finally {
            // The original stream is put back in finally, so a failing assertion inside the action
            // cannot leave System.err redirected.
            System.setErr(stderr);
        }
        return captured.toString();
    }
}
