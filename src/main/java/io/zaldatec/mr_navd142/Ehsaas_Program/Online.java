/*
 * Builds one App Inventor screen on top of the Kawa-based YAIL runtime. run() records the screen's
 * setup: when runtime.*this-is-the-repl* is not false, it applies each property, handler and
 * component to the live form at once; otherwise it queues events, component descriptors and a
 * deferred form-init promise into the four LList fields. $define() then calls run(), registers the
 * queued events and creates each component inside its container. It then binds globals, forces the
 * deferred work, runs the property thunks and initializes each component. Platform events reach
 * dispatchEvent or dispatchGenericEvent, which find their handlers in the form environment, and
 * OnlineFrame routes every ModuleMethod call back here by selector number.
 */
package io.zaldatec.mr_navd142.Ehsaas_Program;

import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.MakeroidFBBannerAd;
import com.google.appinventor.components.runtime.MakeroidFBInterstitialAd;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.WebViewer;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class Online extends Form implements Runnable {
    /**
     * Set to null near the start of run() and set back to this instance by $define() once run()
     * returns, before any component is created.
     */
    public static Online Online;
    /**
     * Names under which the helper procedures are exposed to Scheme code; each is built in the
     * static block and handed to a ModuleMethod in the constructor.
     */
    static final SimpleSymbol LOOKUP_HANDLER_SYMBOL;
    static final SimpleSymbol DISPATCH_GENERIC_EVENT_SYMBOL;
    static final SimpleSymbol DISPATCH_EVENT_SYMBOL;
    static final SimpleSymbol SEND_ERROR_SYMBOL;
    static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL;
    static final SimpleSymbol ADD_TO_GLOBAL_VARS_SYMBOL;
    static final SimpleSymbol ADD_TO_COMPONENTS_SYMBOL;
    static final SimpleSymbol ADD_TO_EVENTS_SYMBOL;
    static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL;
    static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL;
    static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL;
    static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT_SYMBOL;
    static final SimpleSymbol ANDROID_LOG_FORM_SYMBOL;
    static final SimpleSymbol GET_SIMPLE_NAME_SYMBOL;
    /**
     * Returns null when applied; $define() binds it to *the-null-value* as a global variable
     * after the screen's own global var thunks have run.
     */
    static ModuleMethod nullValueThunk = null;

    /**
     * Wrapped in a Promise by run() outside the REPL; forcing it in $define() reaches formInit()
     * through OnlineFrame selector 19. Because the field is static, every constructor call
     * reassigns it.
     */
    static ModuleMethod formInitThunk = null;

    public Boolean     $Stdebug$Mnform$St;

    /**
     * Maps symbols to this screen's handler procedures, its component objects and the form itself;
     * run() replaces it with a new Environment each time.
     */
    public Environment form$Mnenvironment;

    /**
     * Holds global variable values bound by $define(); it is separate from form-environment, so
     * lookupInFormEnvironment never sees these bindings.
     */
    public Environment global$Mnvar$Mnenvironment;

    public Symbol form$Mnname$Mnsymbol;

    /**
     * Pairs of (component-name . event-name), newest first because addToEvents conses onto the
     * front; run() resets it to empty.
     */
    public LList     events$Mnto$Mnregister;

    /**
     * Four-element lists of container, type, name and init thunk, newest first; $define() reverses
     * the list so components are created in the order run() queued them.
     */
    public LList     components$Mnto$Mncreate;

    /**
     * Two-element lists of symbol and value thunk, newest first; $define() reverses the list
     * before evaluating any thunk.
     */
    public LList     global$Mnvars$Mnto$Mncreate;

    /**
     * Thunks or promises that $define() forces after globals are bound and before component
     * property thunks run.
     */
    public LList     form$Mndo$Mnafter$Mncreation;

    /**
     * Procedure objects created in the constructor; each wraps the same OnlineFrame with its own
     * selector, so Scheme code applying it reaches the matching Java method below.
     */
    public final ModuleMethod get$Mnsimple$Mnname;

    public final ModuleMethod android$Mnlog$Mnform;

    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;

    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;

    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;

    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;

    public final ModuleMethod add$Mnto$Mnevents;

    public final ModuleMethod add$Mnto$Mncomponents;

    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;

    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;

    public final ModuleMethod send$Mnerror;

    public final ModuleMethod process$Mnexception;

    public final ModuleMethod dispatchEvent;

    public final ModuleMethod dispatchGenericEvent;

    public final ModuleMethod lookup$Mnhandler;

    /**
     * Selector 18; applying it runs $define() through OnlineFrame.apply0.
     */
    public final ModuleMethod $define;

    // -------------------------------------------------
    // Form Components
    // -------------------------------------------------

    public Clock Clock1;

    /**
     * $define() fills these component fields through SlotSet, using the component's queued name
     * symbol, so each field name must equal the symbol queued for it in run(). Until then each
     * field is null.
     */
    public MakeroidFBBannerAd Facebook_Banner1;

    public MakeroidFBBannerAd Facebook_Banner2;

    public MakeroidFBInterstitialAd Facebook_Interstitial1;

    public HorizontalArrangement Horizontal_Arrangement1;

    public VerticalArrangement Vertical_Arrangement1;

    /**
     * Created inside Vertical_Arrangement1 rather than directly in the form, because run() queues
     * it with that container name.
     */
    public WebViewer Web_Viewer1;

    /**
     * Screen handler procedures, selectors 20 and 21, bound in the form environment under
     * Online$Initialize and Online$BackPressed.
     */
    public final ModuleMethod Online$Initialize;

    public final ModuleMethod Online$BackPressed;

    static final SimpleSymbol ONLINE_BACK_PRESSED_SYMBOL;

    static final SimpleSymbol ONLINE_INITIALIZE_SYMBOL;

    // -------------------------------------------------
    // Thunks for instantiating components
    // -------------------------------------------------

    static ModuleMethod clock1Thunk = null;

    /**
     * Each component has a pair of thunks. The Repl one (even selectors 22 to 34) goes to
     * addComponentWithinRepl, and the other (odd selectors 23 to 35) is queued by addToComponents.
     * Both set the same properties.
     */
    static ModuleMethod clock1ReplThunk = null;

    static ModuleMethod facebookInterstitial1Thunk = null;

    static ModuleMethod facebookInterstitial1ReplThunk = null;

    static ModuleMethod facebookBanner1Thunk = null;

    static ModuleMethod facebookBanner1ReplThunk = null;

    static ModuleMethod webViewer1Thunk = null;

    static ModuleMethod webViewer1ReplThunk = null;

    static ModuleMethod verticalArrangement1Thunk = null;

    static ModuleMethod verticalArrangement1ReplThunk = null;

    static ModuleMethod facebookBanner2Thunk = null;

    static ModuleMethod facebookBanner2ReplThunk = null;

    static ModuleMethod horizontalArrangement1Thunk = null;

    static ModuleMethod horizontalArrangement1ReplThunk = null;

    /**
     * Timer handler, selector 36, bound under Clock1$Timer; run() registers it for Clock1's Timer
     * event.
     */
    public final ModuleMethod Clock1$Timer;
    static final SimpleSymbol TIMER_EVENT;
    static final SimpleSymbol CLOCK1_TIMER_SYMBOL;

    static final SimpleSymbol TIMER_ENABLED_PROP;

    /**
     * CLOCK_TYPE and CLOCK_CLASS_NAME hold the same class name. The TYPE constant goes into the
     * non-REPL queue, where $define() hands it to Invoke.make, and the CLASS_NAME constant goes to
     * addComponentWithinRepl. Every other component follows the same split.
     */
    static final FString CLOCK_TYPE;

    /**
     * TimerInterval given to Clock1 by both clock1Init and clock1Repl: 20000.
     */
    static final IntNum TIMER_INTERVAL_VALUE;

    static final SimpleSymbol TIMER_INTERVAL_PROP;

    static final SimpleSymbol CLOCK1_NAME;

    static final FString CLOCK_CLASS_NAME;
    static final FString FACEBOOK_INTERSTITIAL1_TYPE;

    static final FString FACEBOOK_INTERSTITIAL1_CLASS_NAME;

    static final FString FACEBOOK_BANNER1_TYPE;

    static final FString FACEBOOK_BANNER1_CLASS_NAME;

    static final FString WEB_VIEWER_TYPE;

    static final SimpleSymbol ZOOM_ENABLED_PROP;

    static final SimpleSymbol ZOOM_DISPLAY_PROP;

    static final SimpleSymbol HOME_URL_PROP;

    static final SimpleSymbol DESKTOP_MODE_PROP;

    static final SimpleSymbol WEB_VIEWER1_NAME;

    static final FString WEB_VIEWER_CLASS_NAME;

    static final FString VERTICAL_ARRANGEMENT_TYPE;

    /**
     * Same numeric value as HORIZONTAL_BACKGROUND_VALUE, kept as a separate constant for the
     * vertical arrangement.
     */
    static final IntNum VERTICAL_BACKGROUND_VALUE;

    static final SimpleSymbol VERTICAL_ARRANGEMENT1_NAME;

    static final FString VERTICAL_ARRANGEMENT_CLASS_NAME;

    static final FString FACEBOOK_BANNER2_TYPE;

    static final SimpleSymbol PLACEMENT_ID_PROP;

    static final FString FACEBOOK_BANNER2_CLASS_NAME;

    static final FString HORIZONTAL_ARRANGEMENT_TYPE;

    static final SimpleSymbol IS_CARD_PROP;

    static final SimpleSymbol IMAGE_PROP;

    /**
     * Shared size value: it is the Width of both arrangements and the web viewer, and the Height
     * of the vertical arrangement and the web viewer.
     */
    static final IntNum FILL_PARENT_VALUE;

    static final SimpleSymbol WIDTH_PROP;

    static final IntNum HORIZONTAL_HEIGHT_VALUE;

    static final SimpleSymbol HEIGHT_PROP;

    static final IntNum HORIZONTAL_BACKGROUND_VALUE;

    static final IntNum ALIGN_VERTICAL_VALUE;

    static final SimpleSymbol ALIGN_VERTICAL_PROP;

    static final SimpleSymbol HORIZONTAL_ARRANGEMENT1_NAME;

    static final FString HORIZONTAL_ARRANGEMENT_CLASS_NAME;

    /**
     * Event name symbols paired with FORM_NAME in the event queue; they are distinct from the
     * handler symbols Online$BackPressed and Online$Initialize.
     */
    static final SimpleSymbol BACK_PRESSED_EVENT;
    static final SimpleSymbol INITIALIZE_EVENT;

    // -------------------------------------------------
    // Symbol constants
    // -------------------------------------------------

    static final SimpleSymbol FACEBOOK_INTERSTITIAL1_NAME;

    static final SimpleSymbol FACEBOOK_BANNER2_NAME;

    /**
     * Method name that the Initialize and Timer handlers call on the ad components.
     */
    static final SimpleSymbol LOAD_AD_METHOD;

    static final SimpleSymbol FACEBOOK_BANNER1_NAME;

    static final SimpleSymbol TITLE_VISIBLE_PROP;

    static final SimpleSymbol TITLE_PROP;

    static final SimpleSymbol SHOW_STATUS_BAR_PROP;

    /**
     * TYPE_BOOLEAN, TYPE_TEXT and TYPE_NUMBER are the coercion targets passed with every value
     * given to setAndCoerceProperty$Ex.
     */
    static final SimpleSymbol TYPE_BOOLEAN;

    static final SimpleSymbol SHOW_OPTIONS_MENU_PROP;

    static final SimpleSymbol RECEIVE_SHARED_TEXT_PROP;

    static final IntNum MIN_SDK_VALUE;

    static final SimpleSymbol MIN_SDK_PROP;

    static final IntNum BACKGROUND_COLOR_VALUE;

    static final SimpleSymbol BACKGROUND_COLOR_PROP;

    static final SimpleSymbol APP_NAME_PROP;

    static final SimpleSymbol TYPE_TEXT;

    static final SimpleSymbol APP_ID_PROP;

    static final SimpleSymbol TYPE_NUMBER;

    static final IntNum ALIGN_HORIZONTAL_VALUE;

    static final SimpleSymbol ALIGN_HORIZONTAL_PROP;

    /**
     * Symbol *the-null-value*; $define() binds it in the global variable environment to whatever
     * nullValueThunk returns.
     */
    static final SimpleSymbol NULL_VALUE;

    /**
     * Named part that processException looks up on an exception and then applies to get the
     * message text.
     */
    static final SimpleSymbol GET_MESSAGE;

    /**
     * Symbol Online, used as the form environment's name, the container of top-level components,
     * the component name for screen events and the key under which $define() binds the form
     * itself.
     */
    static final SimpleSymbol FORM_NAME;

    /**
     * Creates one OnlineFrame for this form and wraps each callable piece in a ModuleMethod with a
     * selector. These selector numbers must stay equal to the case labels in OnlineFrame, or a
     * call lands on the wrong method or falls through to ModuleBody.
     */
    public Online() {
        ModuleInfo.register(this);
        final OnlineFrame $instance = new OnlineFrame();
        // The frame calls back into this form, so the link must exist before any ModuleMethod
        // built on the frame is applied.
        $instance.form = this;
        this.get$Mnsimple$Mnname = new ModuleMethod($instance, 1, Online.GET_SIMPLE_NAME_SYMBOL, 4097);
        this.android$Mnlog$Mnform = new ModuleMethod($instance, 2, Online.ANDROID_LOG_FORM_SYMBOL, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod($instance, 3, Online.ADD_TO_FORM_ENVIRONMENT_SYMBOL, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod($instance, 4, Online.LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod($instance, 6, Online.IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL, 4097);
        this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod($instance, 7, Online.ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL, 8194);
        this.add$Mnto$Mnevents = new ModuleMethod($instance, 8, Online.ADD_TO_EVENTS_SYMBOL, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod($instance, 9, Online.ADD_TO_COMPONENTS_SYMBOL, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod($instance, 10, Online.ADD_TO_GLOBAL_VARS_SYMBOL, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod($instance, 11, Online.ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL, 4097);
        this.send$Mnerror = new ModuleMethod($instance, 12, Online.SEND_ERROR_SYMBOL, 4097);
        // process-exception is given as a plain string name, while the other procedures get
        // symbols from the static block.
        this.process$Mnexception = new ModuleMethod($instance, 13, "process-exception", 4097);
        this.dispatchEvent = new ModuleMethod($instance, 14, Online.DISPATCH_EVENT_SYMBOL, 16388);
        this.dispatchGenericEvent = new ModuleMethod($instance, 15, Online.DISPATCH_GENERIC_EVENT_SYMBOL, 16388);
        this.lookup$Mnhandler = new ModuleMethod($instance, 16, Online.LOOKUP_HANDLER_SYMBOL, 8194);
        // The static thunks are overwritten on every construction, so the frame of the most
        // recently built Online serves them for all instances.
        Online.nullValueThunk = new ModuleMethod($instance, 17, null, 0);
        Online.nullValueThunk.setProperty("source-location", "/tmp/runtime6317209642269113122.scm:615");
        this.$define = new ModuleMethod($instance, 18, "$define", 0);
        Online.formInitThunk = new ModuleMethod($instance, 19, null, 0);
        this.Online$Initialize = new ModuleMethod($instance, 20, Online.ONLINE_INITIALIZE_SYMBOL, 0);
        this.Online$BackPressed = new ModuleMethod($instance, 21, Online.ONLINE_BACK_PRESSED_SYMBOL, 0);
        Online.horizontalArrangement1ReplThunk = new ModuleMethod($instance, 22, null, 0);
        Online.horizontalArrangement1Thunk = new ModuleMethod($instance, 23, null, 0);
        Online.facebookBanner2ReplThunk = new ModuleMethod($instance, 24, null, 0);
        Online.facebookBanner2Thunk = new ModuleMethod($instance, 25, null, 0);
        Online.verticalArrangement1ReplThunk = new ModuleMethod($instance, 26, null, 0);
        Online.verticalArrangement1Thunk = new ModuleMethod($instance, 27, null, 0);
        Online.webViewer1ReplThunk = new ModuleMethod($instance, 28, null, 0);
        Online.webViewer1Thunk = new ModuleMethod($instance, 29, null, 0);
        Online.facebookBanner1ReplThunk = new ModuleMethod($instance, 30, null, 0);
        Online.facebookBanner1Thunk = new ModuleMethod($instance, 31, null, 0);
        Online.facebookInterstitial1ReplThunk = new ModuleMethod($instance, 32, null, 0);
        Online.facebookInterstitial1Thunk = new ModuleMethod($instance, 33, null, 0);
        Online.clock1ReplThunk = new ModuleMethod($instance, 34, null, 0);
        Online.clock1Thunk = new ModuleMethod($instance, 35, null, 0);
        this.Clock1$Timer = new ModuleMethod($instance, 36, Online.CLOCK1_TIMER_SYMBOL, 0);
    }

    /**
     * A miss yields Boolean.FALSE, the Scheme false value that dispatchGenericEvent and $define()
     * compare against.
     */
    public Object lookupInFormEnvironment(final Symbol name) {
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    /**
     * Runnable entry point. It swaps in VoidConsumer so values written during the run are
     * discarded, runs the body and keeps any throwable, then passes the saved consumer and that
     * throwable to ModuleBody.runCleanup.
     */
    @Override
    public void run() {
        final CallContext $ctx = CallContext.getInstance();
        final Consumer $result = $ctx.consumer;
        $ctx.consumer = VoidConsumer.instance;
        Throwable $ex = null;
        try {
            this.run($ctx);
        } catch (Throwable $ex2) {
            $ex = $ex2;
        }
        ModuleBody.runCleanup($ctx, $ex, $result);
    }

    /**
     * Rebuilds all per-form state and then records the screen. Each step checks
     * runtime.*this-is-the-repl*: when it is not false, the property, handler or component is
     * applied to the live form at once; otherwise it is queued for $define(). The method ends with
     * runtime.initRuntime().
     */
    public final void run(final CallContext $ctx) {
        final Consumer $result = $ctx.consumer;
        runtime.$instance.run();
        this.$Stdebug$Mnform$St = Boolean.FALSE;

        // A fresh environment named after FORM_NAME; the global one appends -global-vars to the
        // same name, giving Online-global-vars.
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(Online.FORM_NAME));
        final FString globalVarEnvironmentName = strings.stringAppend(new Object[] { misc.symbol$To$String(Online.FORM_NAME), "-global-vars" });
        this.global$Mnvar$Mnenvironment = Environment.make(globalVarEnvironmentName == null ? null : globalVarEnvironmentName.toString());
        // Cleared here; $define() sets it again only after this run() has returned.
        Online.Online = null;
        this.form$Mnname$Mnsymbol = Online.FORM_NAME;
        // All four queues start empty, so a second run() drops anything queued by an earlier one.
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        runtime.$instance.run();
        // REPL path: the screen properties go straight onto the live form, and only the last
        // setter's result is written to the consumer.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.setAndCoerceProperty$Ex(Online.FORM_NAME, Online.ALIGN_HORIZONTAL_PROP, Online.ALIGN_HORIZONTAL_VALUE, Online.TYPE_NUMBER);
            runtime.setAndCoerceProperty$Ex(Online.FORM_NAME, Online.APP_ID_PROP, "YOUR_APP_ID", Online.TYPE_TEXT);
            runtime.setAndCoerceProperty$Ex(Online.FORM_NAME, Online.APP_NAME_PROP, "Ehsaas_Program", Online.TYPE_TEXT);
            runtime.setAndCoerceProperty$Ex(Online.FORM_NAME, Online.BACKGROUND_COLOR_PROP, Online.BACKGROUND_COLOR_VALUE, Online.TYPE_NUMBER);
            runtime.setAndCoerceProperty$Ex(Online.FORM_NAME, Online.MIN_SDK_PROP, Online.MIN_SDK_VALUE, Online.TYPE_NUMBER);
            runtime.setAndCoerceProperty$Ex(Online.FORM_NAME, Online.RECEIVE_SHARED_TEXT_PROP, "none", Online.TYPE_TEXT);
            runtime.setAndCoerceProperty$Ex(Online.FORM_NAME, Online.SHOW_OPTIONS_MENU_PROP, Boolean.FALSE, Online.TYPE_BOOLEAN);
            runtime.setAndCoerceProperty$Ex(Online.FORM_NAME, Online.SHOW_STATUS_BAR_PROP, Boolean.FALSE, Online.TYPE_BOOLEAN);
            runtime.setAndCoerceProperty$Ex(Online.FORM_NAME, Online.TITLE_PROP, "Online", Online.TYPE_TEXT);
            Values.writeValues(runtime.setAndCoerceProperty$Ex(Online.FORM_NAME, Online.TITLE_VISIBLE_PROP, Boolean.FALSE, Online.TYPE_BOOLEAN), $result);
        }
        else {
            // The Promise delays formInit() until $define() forces it, after all components
            // have been created.
            this.addToFormDoAfterCreation(new Promise(Online.formInitThunk));
        }
        // Screen handlers are bound and their events registered under the component name Online.
        // dispatchEvent accepts these events only because $define() later binds FORM_NAME to the
        // form itself.
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(Online.ONLINE_INITIALIZE_SYMBOL, this.Online$Initialize);
        }
        else {
            this.addToFormEnvironment(Online.ONLINE_INITIALIZE_SYMBOL, this.Online$Initialize);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Online", "Initialize");
        }
        else {
            this.addToEvents(Online.FORM_NAME, Online.INITIALIZE_EVENT);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(Online.ONLINE_BACK_PRESSED_SYMBOL, this.Online$BackPressed);
        }
        else {
            this.addToFormEnvironment(Online.ONLINE_BACK_PRESSED_SYMBOL, this.Online$BackPressed);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Online", "BackPressed");
        }
        else {
            this.addToEvents(Online.FORM_NAME, Online.BACK_PRESSED_EVENT);
        }
        // Each component field is nulled before queueing, and $define() assigns it only after the
        // object is created.
        this.Horizontal_Arrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(Online.FORM_NAME, Online.HORIZONTAL_ARRANGEMENT_CLASS_NAME, Online.HORIZONTAL_ARRANGEMENT1_NAME, Online.horizontalArrangement1ReplThunk), $result);
        }
        else {
            // Queued with the form as container. Creation follows queue order, so a container must
            // be queued before anything placed inside it.
            this.addToComponents(Online.FORM_NAME, Online.HORIZONTAL_ARRANGEMENT_TYPE, Online.HORIZONTAL_ARRANGEMENT1_NAME, Online.horizontalArrangement1Thunk);
        }
        this.Facebook_Banner2 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(Online.FORM_NAME, Online.FACEBOOK_BANNER2_CLASS_NAME, Online.FACEBOOK_BANNER2_NAME, Online.facebookBanner2ReplThunk), $result);
        }
        else {
            this.addToComponents(Online.FORM_NAME, Online.FACEBOOK_BANNER2_TYPE, Online.FACEBOOK_BANNER2_NAME, Online.facebookBanner2Thunk);
        }
        this.Vertical_Arrangement1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(Online.FORM_NAME, Online.VERTICAL_ARRANGEMENT_CLASS_NAME, Online.VERTICAL_ARRANGEMENT1_NAME, Online.verticalArrangement1ReplThunk), $result);
        }
        else {
            this.addToComponents(Online.FORM_NAME, Online.VERTICAL_ARRANGEMENT_TYPE, Online.VERTICAL_ARRANGEMENT1_NAME, Online.verticalArrangement1Thunk);
        }
        this.Web_Viewer1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            // Web_Viewer1's container is Vertical_Arrangement1, queued just above. $define()
            // fetches the container from the form environment, where Vertical_Arrangement1 is
            // bound only once it has been created.
            Values.writeValues(runtime.addComponentWithinRepl(Online.VERTICAL_ARRANGEMENT1_NAME, Online.WEB_VIEWER_CLASS_NAME, Online.WEB_VIEWER1_NAME, Online.webViewer1ReplThunk), $result);
        }
        else {
            this.addToComponents(Online.VERTICAL_ARRANGEMENT1_NAME, Online.WEB_VIEWER_TYPE, Online.WEB_VIEWER1_NAME, Online.webViewer1Thunk);
        }
        this.Facebook_Banner1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(Online.FORM_NAME, Online.FACEBOOK_BANNER1_CLASS_NAME, Online.FACEBOOK_BANNER1_NAME, Online.facebookBanner1ReplThunk), $result);
        }
        else {
            this.addToComponents(Online.FORM_NAME, Online.FACEBOOK_BANNER1_TYPE, Online.FACEBOOK_BANNER1_NAME, Online.facebookBanner1Thunk);
        }
        this.Facebook_Interstitial1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(Online.FORM_NAME, Online.FACEBOOK_INTERSTITIAL1_CLASS_NAME, Online.FACEBOOK_INTERSTITIAL1_NAME, Online.facebookInterstitial1ReplThunk), $result);
        }
        else {
            this.addToComponents(Online.FORM_NAME, Online.FACEBOOK_INTERSTITIAL1_TYPE, Online.FACEBOOK_INTERSTITIAL1_NAME, Online.facebookInterstitial1Thunk);
        }
        this.Clock1 = null;
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(Online.FORM_NAME, Online.CLOCK_CLASS_NAME, Online.CLOCK1_NAME, Online.clock1ReplThunk), $result);
        }
        else {
            this.addToComponents(Online.FORM_NAME, Online.CLOCK_TYPE, Online.CLOCK1_NAME, Online.clock1Thunk);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(Online.CLOCK1_TIMER_SYMBOL, this.Clock1$Timer);
        }
        else {
            this.addToFormEnvironment(Online.CLOCK1_TIMER_SYMBOL, this.Clock1$Timer);
        }
        if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Clock1", "Timer");
        }
        else {
            // Timer events from Clock1 reach dispatchEvent, which runs Clock1$Timer only if the
            // Clock1 name is bound to that same Clock object.
            this.addToEvents(Online.CLOCK1_NAME, Online.TIMER_EVENT);
        }
        runtime.initRuntime();
    }

    /**
     * Sets the screen's own properties. Outside the REPL it runs when $define() forces the promise
     * queued by run(): after all components exist and globals are bound, but before component
     * property thunks run. The last setter's result becomes the promise's value.
     */
    static Object formInit() {
        runtime.setAndCoerceProperty$Ex(Online.FORM_NAME, Online.ALIGN_HORIZONTAL_PROP, Online.ALIGN_HORIZONTAL_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.FORM_NAME, Online.APP_ID_PROP, "YOUR_APP_ID", Online.TYPE_TEXT);
        runtime.setAndCoerceProperty$Ex(Online.FORM_NAME, Online.APP_NAME_PROP, "Ehsaas_Program", Online.TYPE_TEXT);
        runtime.setAndCoerceProperty$Ex(Online.FORM_NAME, Online.BACKGROUND_COLOR_PROP, Online.BACKGROUND_COLOR_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.FORM_NAME, Online.MIN_SDK_PROP, Online.MIN_SDK_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.FORM_NAME, Online.RECEIVE_SHARED_TEXT_PROP, "none", Online.TYPE_TEXT);
        runtime.setAndCoerceProperty$Ex(Online.FORM_NAME, Online.SHOW_OPTIONS_MENU_PROP, Boolean.FALSE, Online.TYPE_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(Online.FORM_NAME, Online.SHOW_STATUS_BAR_PROP, Boolean.FALSE, Online.TYPE_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(Online.FORM_NAME, Online.TITLE_PROP, "Online", Online.TYPE_TEXT);
        return runtime.setAndCoerceProperty$Ex(Online.FORM_NAME, Online.TITLE_VISIBLE_PROP, Boolean.FALSE, Online.TYPE_BOOLEAN);
    }

    /**
     * Screen Initialize handler. It makes this the current form, then calls LoadAd with no
     * arguments on both banners and then the interstitial, returning the interstitial call's
     * result.
     */
    public Object Online$Initialize() {
        runtime.setThisForm();
        runtime.callComponentMethod(Online.FACEBOOK_BANNER1_NAME, Online.LOAD_AD_METHOD, LList.Empty, LList.Empty);
        runtime.callComponentMethod(Online.FACEBOOK_BANNER2_NAME, Online.LOAD_AD_METHOD, LList.Empty, LList.Empty);
        return runtime.callComponentMethod(Online.FACEBOOK_INTERSTITIAL1_NAME, Online.LOAD_AD_METHOD, LList.Empty, LList.Empty);
    }

    /**
     * BackPressed handler: makes this the current form, then calls the close-screen primitive with
     * no arguments; the trailing string is the description passed along with the call.
     */
    public Object Online$BackPressed() throws Throwable {
        runtime.setThisForm();
        return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
    }

    /**
     * REPL property thunk for Horizontal_Arrangement1; horizontalArrangement1Init makes the same
     * seven calls in the same order.
     */
    static Object horizontalArrangement1Repl() {
        runtime.setAndCoerceProperty$Ex(Online.HORIZONTAL_ARRANGEMENT1_NAME, Online.ALIGN_HORIZONTAL_PROP, Online.ALIGN_HORIZONTAL_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.HORIZONTAL_ARRANGEMENT1_NAME, Online.ALIGN_VERTICAL_PROP, Online.ALIGN_VERTICAL_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.HORIZONTAL_ARRANGEMENT1_NAME, Online.BACKGROUND_COLOR_PROP, Online.HORIZONTAL_BACKGROUND_VALUE, Online.TYPE_NUMBER);
        // Height is a fixed 90, while Width takes the shared FILL_PARENT_VALUE that is also used for
        // the other sized components.
        runtime.setAndCoerceProperty$Ex(Online.HORIZONTAL_ARRANGEMENT1_NAME, Online.HEIGHT_PROP, Online.HORIZONTAL_HEIGHT_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.HORIZONTAL_ARRANGEMENT1_NAME, Online.WIDTH_PROP, Online.FILL_PARENT_VALUE, Online.TYPE_NUMBER);
        // Image is given as a file name, coerced as text.
        runtime.setAndCoerceProperty$Ex(Online.HORIZONTAL_ARRANGEMENT1_NAME, Online.IMAGE_PROP, "1.png", Online.TYPE_TEXT);
        return runtime.setAndCoerceProperty$Ex(Online.HORIZONTAL_ARRANGEMENT1_NAME, Online.IS_CARD_PROP, Boolean.TRUE, Online.TYPE_BOOLEAN);
    }

    /**
     * Non-REPL copy, queued as the init thunk. $define() runs it after forcing formInit, so these
     * values are applied after the screen's own properties.
     */
    static Object horizontalArrangement1Init() {
        runtime.setAndCoerceProperty$Ex(Online.HORIZONTAL_ARRANGEMENT1_NAME, Online.ALIGN_HORIZONTAL_PROP, Online.ALIGN_HORIZONTAL_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.HORIZONTAL_ARRANGEMENT1_NAME, Online.ALIGN_VERTICAL_PROP, Online.ALIGN_VERTICAL_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.HORIZONTAL_ARRANGEMENT1_NAME, Online.BACKGROUND_COLOR_PROP, Online.HORIZONTAL_BACKGROUND_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.HORIZONTAL_ARRANGEMENT1_NAME, Online.HEIGHT_PROP, Online.HORIZONTAL_HEIGHT_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.HORIZONTAL_ARRANGEMENT1_NAME, Online.WIDTH_PROP, Online.FILL_PARENT_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.HORIZONTAL_ARRANGEMENT1_NAME, Online.IMAGE_PROP, "1.png", Online.TYPE_TEXT);
        return runtime.setAndCoerceProperty$Ex(Online.HORIZONTAL_ARRANGEMENT1_NAME, Online.IS_CARD_PROP, Boolean.TRUE, Online.TYPE_BOOLEAN);
    }

    /**
     * PlacementID is the only property set on each ad component; loading happens later, in the
     * Initialize and Timer handlers.
     */
    static Object facebookBanner2Repl() {
        return runtime.setAndCoerceProperty$Ex(Online.FACEBOOK_BANNER2_NAME, Online.PLACEMENT_ID_PROP, "YOUR_FB_BANNER_PLACEMENT_ID", Online.TYPE_TEXT);
    }

    static Object facebookBanner2Init() {
        return runtime.setAndCoerceProperty$Ex(Online.FACEBOOK_BANNER2_NAME, Online.PLACEMENT_ID_PROP, "YOUR_FB_BANNER_PLACEMENT_ID", Online.TYPE_TEXT);
    }

    /**
     * Makes the arrangement fill both directions and marks it as a card; it is the container of
     * Web_Viewer1.
     */
    static Object verticalArrangement1Repl() {
        runtime.setAndCoerceProperty$Ex(Online.VERTICAL_ARRANGEMENT1_NAME, Online.ALIGN_HORIZONTAL_PROP, Online.ALIGN_HORIZONTAL_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.VERTICAL_ARRANGEMENT1_NAME, Online.ALIGN_VERTICAL_PROP, Online.ALIGN_VERTICAL_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.VERTICAL_ARRANGEMENT1_NAME, Online.BACKGROUND_COLOR_PROP, Online.VERTICAL_BACKGROUND_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.VERTICAL_ARRANGEMENT1_NAME, Online.HEIGHT_PROP, Online.FILL_PARENT_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.VERTICAL_ARRANGEMENT1_NAME, Online.WIDTH_PROP, Online.FILL_PARENT_VALUE, Online.TYPE_NUMBER);
        return runtime.setAndCoerceProperty$Ex(Online.VERTICAL_ARRANGEMENT1_NAME, Online.IS_CARD_PROP, Boolean.TRUE, Online.TYPE_BOOLEAN);
    }

    static Object verticalArrangement1Init() {
        runtime.setAndCoerceProperty$Ex(Online.VERTICAL_ARRANGEMENT1_NAME, Online.ALIGN_HORIZONTAL_PROP, Online.ALIGN_HORIZONTAL_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.VERTICAL_ARRANGEMENT1_NAME, Online.ALIGN_VERTICAL_PROP, Online.ALIGN_VERTICAL_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.VERTICAL_ARRANGEMENT1_NAME, Online.BACKGROUND_COLOR_PROP, Online.VERTICAL_BACKGROUND_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.VERTICAL_ARRANGEMENT1_NAME, Online.HEIGHT_PROP, Online.FILL_PARENT_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.VERTICAL_ARRANGEMENT1_NAME, Online.WIDTH_PROP, Online.FILL_PARENT_VALUE, Online.TYPE_NUMBER);
        return runtime.setAndCoerceProperty$Ex(Online.VERTICAL_ARRANGEMENT1_NAME, Online.IS_CARD_PROP, Boolean.TRUE, Online.TYPE_BOOLEAN);
    }

    /**
     * Web_Viewer1 property thunk: turns desktop mode off, fills both directions, sets the home
     * address and turns zoom display and zoom off; webViewer1Init repeats these six calls.
     */
    static Object webViewer1Repl() {
        runtime.setAndCoerceProperty$Ex(Online.WEB_VIEWER1_NAME, Online.DESKTOP_MODE_PROP, Boolean.FALSE, Online.TYPE_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(Online.WEB_VIEWER1_NAME, Online.HEIGHT_PROP, Online.FILL_PARENT_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.WEB_VIEWER1_NAME, Online.WIDTH_PROP, Online.FILL_PARENT_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.WEB_VIEWER1_NAME, Online.HOME_URL_PROP, "https://ehsaas.nadra.gov.pk/ehsas/home", Online.TYPE_TEXT);
        runtime.setAndCoerceProperty$Ex(Online.WEB_VIEWER1_NAME, Online.ZOOM_DISPLAY_PROP, Boolean.FALSE, Online.TYPE_BOOLEAN);
        return runtime.setAndCoerceProperty$Ex(Online.WEB_VIEWER1_NAME, Online.ZOOM_ENABLED_PROP, Boolean.FALSE, Online.TYPE_BOOLEAN);
    }

    static Object webViewer1Init() {
        runtime.setAndCoerceProperty$Ex(Online.WEB_VIEWER1_NAME, Online.DESKTOP_MODE_PROP, Boolean.FALSE, Online.TYPE_BOOLEAN);
        runtime.setAndCoerceProperty$Ex(Online.WEB_VIEWER1_NAME, Online.HEIGHT_PROP, Online.FILL_PARENT_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.WEB_VIEWER1_NAME, Online.WIDTH_PROP, Online.FILL_PARENT_VALUE, Online.TYPE_NUMBER);
        runtime.setAndCoerceProperty$Ex(Online.WEB_VIEWER1_NAME, Online.HOME_URL_PROP, "https://ehsaas.nadra.gov.pk/ehsas/home", Online.TYPE_TEXT);
        runtime.setAndCoerceProperty$Ex(Online.WEB_VIEWER1_NAME, Online.ZOOM_DISPLAY_PROP, Boolean.FALSE, Online.TYPE_BOOLEAN);
        return runtime.setAndCoerceProperty$Ex(Online.WEB_VIEWER1_NAME, Online.ZOOM_ENABLED_PROP, Boolean.FALSE, Online.TYPE_BOOLEAN);
    }

    static Object facebookBanner1Repl() {
        return runtime.setAndCoerceProperty$Ex(Online.FACEBOOK_BANNER1_NAME, Online.PLACEMENT_ID_PROP, "YOUR_FB_BANNER_PLACEMENT_ID", Online.TYPE_TEXT);
    }

    static Object facebookBanner1Init() {
        return runtime.setAndCoerceProperty$Ex(Online.FACEBOOK_BANNER1_NAME, Online.PLACEMENT_ID_PROP, "YOUR_FB_BANNER_PLACEMENT_ID", Online.TYPE_TEXT);
    }

    static Object facebookInterstitial1Repl() {
        return runtime.setAndCoerceProperty$Ex(Online.FACEBOOK_INTERSTITIAL1_NAME, Online.PLACEMENT_ID_PROP, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID", Online.TYPE_TEXT);
    }

    static Object facebookInterstitial1Init() {
        return runtime.setAndCoerceProperty$Ex(Online.FACEBOOK_INTERSTITIAL1_NAME, Online.PLACEMENT_ID_PROP, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID", Online.TYPE_TEXT);
    }

    /**
     * TimerInterval is the only Clock1 property set here; TimerEnabled is set to true later,
     * inside Clock1's own Timer handler.
     */
    static Object clock1Repl() {
        return runtime.setAndCoerceProperty$Ex(Online.CLOCK1_NAME, Online.TIMER_INTERVAL_PROP, Online.TIMER_INTERVAL_VALUE, Online.TYPE_NUMBER);
    }

    static Object clock1Init() {
        return runtime.setAndCoerceProperty$Ex(Online.CLOCK1_NAME, Online.TIMER_INTERVAL_PROP, Online.TIMER_INTERVAL_VALUE, Online.TYPE_NUMBER);
    }

    /**
     * Clock1 Timer handler: sets TimerEnabled to true on every tick, then calls LoadAd on both
     * banners; only Online$Initialize loads the interstitial.
     */
    public Object Clock1$Timer() {
        runtime.setThisForm();
        runtime.setAndCoerceProperty$Ex(Online.CLOCK1_NAME, Online.TIMER_ENABLED_PROP, Boolean.TRUE, Online.TYPE_BOOLEAN);
        runtime.callComponentMethod(Online.FACEBOOK_BANNER1_NAME, Online.LOAD_AD_METHOD, LList.Empty, LList.Empty);
        return runtime.callComponentMethod(Online.FACEBOOK_BANNER2_NAME, Online.LOAD_AD_METHOD, LList.Empty, LList.Empty);
    }

    /**
     * Class name without its package, for example Clock for a Clock component;
     * dispatchGenericEvent builds its handler symbol from this.
     */
    public String getSimpleName(final Object component) {
        return component.getClass().getSimpleName();
    }

    public void androidLogForm(final Object message) {
    }

    /**
     * Builds a log line with Format's ~A directives, then binds the value. $define() uses this for
     * the form and for each created component, and a later put under the same symbol replaces the
     * earlier value.
     */
    public void addToFormEnvironment(final Symbol name, final Object value) {
        this.androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, value }));
        this.form$Mnenvironment.put(name, value);
    }

    /**
     * Before run() has created the environment, this returns the default instead of failing.
     */
    public Object lookupInFormEnvironment(final Symbol name, final Object default$Mnvalue) {
        return (this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name)) ? this.form$Mnenvironment.get(name) : default$Mnvalue;
    }

    /**
     * Unlike the lookup above, this reads form-environment directly, so run() must have created it
     * first.
     */
    public boolean isBoundInFormEnvironment(final Symbol name) {
        return this.form$Mnenvironment.isBound(name);
    }

    public void addToGlobalVarEnvironment(final Symbol name, final Object value) {
        this.androidLogForm(Format.formatToString(0, new Object[] { "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, value }));
        this.global$Mnvar$Mnenvironment.put(name, value);
    }

    /**
     * Stores a dotted pair, so $define() reads the component name with car and the event name with
     * cdr.
     */
    public void addToEvents(final Object component$Mnname, final Object event$Mnname) {
        this.events$Mnto$Mnregister = lists.cons(lists.cons(component$Mnname, event$Mnname), this.events$Mnto$Mnregister);
    }

    /**
     * Prepends, so the list is newest first, and $define() reverses it to recover queue order. The
     * element positions are car for the container, cadr for the type, caddr for the name and
     * cadddr for the init thunk.
     */
    public void addToComponents(final Object container$Mnname, final Object component$Mntype, final Object component$Mnname, final Object init$Mnthunk) {
        this.components$Mnto$Mncreate = lists.cons(LList.list4(container$Mnname, component$Mntype, component$Mnname, init$Mnthunk), this.components$Mnto$Mncreate);
    }

    /**
     * Prepends a (symbol thunk) list; the thunk is not called here but later, by $define().
     */
    public void addToGlobalVars(final Object var, final Object val$Mnthunk) {
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, val$Mnthunk), this.global$Mnvars$Mnto$Mncreate);
    }

    /**
     * Prepends the entry; $define() reverses the list and forces the entries in queue order.
     */
    public void addToFormDoAfterCreation(final Object thunk) {
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Forwards the error as a string through RetValManager; a null error is sent as null.
     */
    public void sendError(final Object error) {
        RetValManager.sendError(error == null ? null : error.toString());
    }

    /**
     * Gets the message by looking up the getMessage part on the exception and applying it. It then
     * raises an alert whose title is the YailRuntimeError's error type, or Runtime Error for any
     * other throwable, with End Application as the button text. Failures inside are rethrown
     * unchecked.
     */
    public void processException(final Object ex) {
        try {
            final Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, Online.GET_MESSAGE));
            RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ((ex instanceof YailRuntimeError) ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error"), "End Application");
        }
        catch (final Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Runs a handler only when the component name is bound and maps to this same component
     * object, checked by identity. An unbound name is unregistered so it is not dispatched again,
     * and every path except a successful handler returns false.
     */
    @Override
    public boolean dispatchEvent(final Component component, final String component$Mnname, final String event$Mnname, final Object[] args) {
        // The form environment is keyed by symbol, so the incoming string name is converted first.
        final Symbol registeredSymbol = misc.string$To$Symbol(component$Mnname);
        if (this.isBoundInFormEnvironment(registeredSymbol)) {
            // Identity, not equality: an event from any object other than the one bound under this
            // name is ignored.
            if (this.lookupInFormEnvironment(registeredSymbol) == component) {
                // lookupHandler joins both names with EventDispatcher.makeFullEventName; a
                // procedure is found only if the result matches a symbol bound in run(), such as
                // Clock1$Timer.
                final Object handler = this.lookupHandler(component$Mnname, event$Mnname);
                try {
                    // The event arguments become a Scheme list that Scheme.apply spreads over the
                    // handler's parameters.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                    return true;
                }
                catch (final PermissionException permissionException) {
                    permissionException.printStackTrace();
                    // A PermissionNeeded event raised by the form itself goes to the error alert.
                    // Any other denial goes to PermissionDenied with the permission the exception
                    // names, and false is returned either way.
                    if (this == component && IsEqual.apply(event$Mnname, "PermissionNeeded")) {
                        this.processException(permissionException);
                    }
                    else {
                        this.PermissionDenied(component, event$Mnname, permissionException.getPermissionNeeded());
                    }
                    return false;
                }
                catch (final Throwable throwable) {
                    // Any other failure is logged, printed and shown through processException, and
                    // the event still counts as not handled.
                    this.androidLogForm(throwable.getMessage());
                    throwable.printStackTrace();
                    this.processException(throwable);
                    return false;
                }
            }
            // The name is bound, but to a different object, so the event is dropped without being
            // unregistered, unlike the unbound case below.
            return false;
        }
        // Reached only when the component name is not bound at all.
        EventDispatcher.unregisterEventForDelegation(this, component$Mnname, event$Mnname);
        return false;
    }

    @Override
    public void dispatchGenericEvent(final Component component, final String event$Mnname, final boolean notAlreadyHandled, final Object[] args) {
        // Builds any$<class>$<event>, for example any$Clock$Timer for a Timer event from a Clock,
        // so one handler can serve every component of a class.
        final Symbol handlerSymbol = misc.string$To$Symbol(strings.stringAppend(new Object[] { "any$", this.getSimpleName(component), "$", event$Mnname }));
        final Object handler = this.lookupInFormEnvironment(handlerSymbol);
        // lookupInFormEnvironment defaults to Boolean.FALSE, so an unbound name skips the call
        // entirely.
        if (handler != Boolean.FALSE) {
            try {
                // The handler receives the component, then notAlreadyHandled as a Scheme boolean,
                // then the event's own arguments.
                Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
            }
            catch (final PermissionException permissionException) {
                // Same permission routing as dispatchEvent, but nothing is reported back to the
                // caller.
                permissionException.printStackTrace();
                if (this == component && IsEqual.apply(event$Mnname, "PermissionNeeded")) {
                    this.processException(permissionException);
                }
                else {
                    this.PermissionDenied(component, event$Mnname, permissionException.getPermissionNeeded());
                }
            }
            catch (final Throwable throwable) {
                this.androidLogForm(throwable.getMessage());
                throwable.printStackTrace();
                this.processException(throwable);
            }
        }
    }

    /**
     * Returns Boolean.FALSE when no handler is bound under the joined name; a null name is passed
     * on as null.
     */
    public Object lookupHandler(final Object component$Mnname, final Object event$Mnname) {
        return this.lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(component$Mnname == null ? null : component$Mnname.toString(), event$Mnname == null ? null : event$Mnname.toString())));
    }

    /**
     * Builds the live screen, in a fixed order. The form is bound under FORM_NAME before
     * components are created, because top-level components look up their container by that name.
     * Globals are bound before the deferred form work, that work runs before the component
     * property thunks, and component initialization comes last.
     */
    @Override
    public void $define() {
        try {
            // Sets Scheme as Kawa's default language before any queued Scheme procedure is
            // applied.
            Language.setDefaults(Scheme.getInstance());
            try {
                this.run();
            }
            catch (Exception ex) {
                this.androidLogForm(ex.getMessage());
                this.processException(ex);
            }
            Online.Online = this;
            this.addToFormEnvironment(Online.FORM_NAME, this);
            // The event list is walked newest first, as addToEvents left it, and each pair is
            // registered with this form as its dispatcher.
            for (Object events = this.events$Mnto$Mnregister; events != LList.Empty; events = ((Pair)events).getCdr()) {
                final Object eventInfo = ((Pair)events).getCar();
                final Object componentName = lists.car.apply1(eventInfo);
                final Object eventName = lists.cdr.apply1(eventInfo);
                EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString());
            }
            try {
                // Reversed once and reused by the three component loops, so each loop visits
                // components in queue order: Horizontal_Arrangement1, Facebook_Banner2,
                // Vertical_Arrangement1, Web_Viewer1, Facebook_Banner1, Facebook_Interstitial1,
                // Clock1.
                final LList components = lists.reverse(this.components$Mnto$Mncreate);
                // Queued after the user's globals, so it is also evaluated after them.
                this.addToGlobalVars(Online.NULL_VALUE, Online.nullValueThunk);
                // Create every component inside its container and bind it to its field and name
                for (Object rest = components; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
                    final Object componentInfo = ((Pair)rest).getCar();
                    final Object componentName = lists.caddr.apply1(componentInfo);
                    final Object componentType = lists.cadr.apply1(componentInfo);
                    // The container is looked up by name; an unbound name yields Boolean.FALSE,
                    // which is why containers must be created before their children.
                    final Object componentContainer = this.lookupInFormEnvironment((Symbol)lists.car.apply1(componentInfo));
                    // Invoke.make constructs the class named by the type string, passing the
                    // container object as the constructor argument.
                    final Object componentObject = Invoke.make.apply2(componentType, componentContainer);
                    // Sets the Java field whose name equals the component symbol, for example
                    // Clock1, so field names and queued names must match.
                    SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
                    this.addToFormEnvironment((Symbol)componentName, componentObject);
                }
                // Each thunk is applied and its result is bound in the global environment;
                // *the-null-value* is bound last because it was the last entry queued.
                for (Object rest = lists.reverse(this.global$Mnvars$Mnto$Mncreate); rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
                    final Object varVal = ((Pair)rest).getCar();
                    final Object var = lists.car.apply1(varVal);
                    final Object valThunk = lists.cadr.apply1(varVal);
                    this.addToGlobalVarEnvironment((Symbol)var, Scheme.applyToArgs.apply1(valThunk));
                }
                // Forces the deferred work in queue order; outside the REPL, this is where
                // formInit() sets the screen's properties.
                for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
                    misc.force(((Pair)rest).getCar());
                }
                // Run the property init thunks of all components
                for (Object rest = components; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
                    final Object componentInfo = ((Pair)rest).getCar();
                    final Object initThunk = lists.cadddr.apply1(componentInfo);
                    // A component queued with false in place of a thunk gets no property step.
                    if (initThunk != Boolean.FALSE) {
                        Scheme.applyToArgs.apply1(initThunk);
                    }
                }
                for (Object rest = components; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
                    final Object componentInfo = ((Pair)rest).getCar();
                    final Object componentName = lists.caddr.apply1(componentInfo);
                    // Reads each component back from its field and passes it to callInitialize, in
                    // the same creation order.
                    this.callInitialize(SlotGet.field.apply2(this, componentName));
                }
            }
            catch (final YailRuntimeError yailRuntimeError) {
                // Only a YailRuntimeError is turned into an alert here; any other throwable
                // reaches the outer catch and is rethrown unchecked.
                this.processException(yailRuntimeError);
            }
        }
        catch (final Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Concatenates the names of the given symbols into a new symbol.
    public static SimpleSymbol symbolAppend(final Object[] array) {
        try {
            final LList symbols = LList.makeList(array, 0);
            LList list = LList.Empty;
            for (Object rest = symbols; rest != LList.Empty; rest = ((Pair)rest).getCdr()) {
                // Prepending builds the name list backwards, and reverseInPlace restores the order
                // before string-append, so the symbols Clock1 and $Timer give Clock1$Timer. A
                // non-symbol element fails the cast and is rethrown.
                list = Pair.make(misc.symbol$To$String((Symbol)((Pair)rest).getCar()), list);
            }
            return misc.string$To$Symbol((CharSequence)Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(list)));
        }
        catch (final Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static Object nullValue() {
        return null;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, propagates
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(t) so
        // the compiler treats the branch as ending.
        throw (T) thrown;
    }

    static {
        // Each symbol goes through readResolve, which returns Kawa's interned symbol for that
        // name, so environment lookups and identity checks see the same instance as other code
        // using that name.
        try {
            LOOKUP_HANDLER_SYMBOL = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
            DISPATCH_GENERIC_EVENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("dispatchGenericEvent").readResolve();
            DISPATCH_EVENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
            SEND_ERROR_SYMBOL = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
            ADD_TO_FORM_DO_AFTER_CREATION_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
            ADD_TO_GLOBAL_VARS_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
            ADD_TO_COMPONENTS_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
            ADD_TO_EVENTS_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
            ADD_TO_GLOBAL_VAR_ENVIRONMENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
            IS_BOUND_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
            LOOKUP_IN_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
            ADD_TO_FORM_ENVIRONMENT_SYMBOL = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
            ANDROID_LOG_FORM_SYMBOL = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
            GET_SIMPLE_NAME_SYMBOL = (SimpleSymbol)new SimpleSymbol("get-simple-name").readResolve();
            TIMER_EVENT = (SimpleSymbol)new SimpleSymbol("Timer").readResolve();
            CLOCK1_TIMER_SYMBOL = (SimpleSymbol)new SimpleSymbol("Clock1$Timer").readResolve();
            TIMER_ENABLED_PROP = (SimpleSymbol)new SimpleSymbol("TimerEnabled").readResolve();
            CLOCK_TYPE = new FString("com.google.appinventor.components.runtime.Clock");
            TIMER_INTERVAL_VALUE = IntNum.make(20000);
            TIMER_INTERVAL_PROP = (SimpleSymbol)new SimpleSymbol("TimerInterval").readResolve();
            CLOCK1_NAME = (SimpleSymbol)new SimpleSymbol("Clock1").readResolve();
            CLOCK_CLASS_NAME = new FString("com.google.appinventor.components.runtime.Clock");
            FACEBOOK_INTERSTITIAL1_TYPE = new FString("com.google.appinventor.components.runtime.MakeroidFBInterstitialAd");
            FACEBOOK_INTERSTITIAL1_CLASS_NAME = new FString("com.google.appinventor.components.runtime.MakeroidFBInterstitialAd");
            FACEBOOK_BANNER1_TYPE = new FString("com.google.appinventor.components.runtime.MakeroidFBBannerAd");
            FACEBOOK_BANNER1_CLASS_NAME = new FString("com.google.appinventor.components.runtime.MakeroidFBBannerAd");
            WEB_VIEWER_TYPE = new FString("com.google.appinventor.components.runtime.WebViewer");
            ZOOM_ENABLED_PROP = (SimpleSymbol)new SimpleSymbol("ZoomEnabled").readResolve();
            ZOOM_DISPLAY_PROP = (SimpleSymbol)new SimpleSymbol("ZoomDisplay").readResolve();
            HOME_URL_PROP = (SimpleSymbol)new SimpleSymbol("HomeUrl").readResolve();
            DESKTOP_MODE_PROP = (SimpleSymbol)new SimpleSymbol("DesktopMode").readResolve();
            WEB_VIEWER1_NAME = (SimpleSymbol)new SimpleSymbol("Web_Viewer1").readResolve();
            WEB_VIEWER_CLASS_NAME = new FString("com.google.appinventor.components.runtime.WebViewer");
            VERTICAL_ARRANGEMENT_TYPE = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
            VERTICAL_BACKGROUND_VALUE = IntNum.make(16777215);
            VERTICAL_ARRANGEMENT1_NAME = (SimpleSymbol)new SimpleSymbol("Vertical_Arrangement1").readResolve();
            VERTICAL_ARRANGEMENT_CLASS_NAME = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
            FACEBOOK_BANNER2_TYPE = new FString("com.google.appinventor.components.runtime.MakeroidFBBannerAd");
            PLACEMENT_ID_PROP = (SimpleSymbol)new SimpleSymbol("PlacementID").readResolve();
            FACEBOOK_BANNER2_CLASS_NAME = new FString("com.google.appinventor.components.runtime.MakeroidFBBannerAd");
            HORIZONTAL_ARRANGEMENT_TYPE = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            IS_CARD_PROP = (SimpleSymbol)new SimpleSymbol("isCard").readResolve();
            IMAGE_PROP = (SimpleSymbol)new SimpleSymbol("Image").readResolve();
            FILL_PARENT_VALUE = IntNum.make(-2);
            WIDTH_PROP = (SimpleSymbol)new SimpleSymbol("Width").readResolve();
            HORIZONTAL_HEIGHT_VALUE = IntNum.make(90);
            HEIGHT_PROP = (SimpleSymbol)new SimpleSymbol("Height").readResolve();
            HORIZONTAL_BACKGROUND_VALUE = IntNum.make(16777215);
            ALIGN_VERTICAL_VALUE = IntNum.make(2);
            ALIGN_VERTICAL_PROP = (SimpleSymbol)new SimpleSymbol("AlignVertical").readResolve();
            HORIZONTAL_ARRANGEMENT1_NAME = (SimpleSymbol)new SimpleSymbol("Horizontal_Arrangement1").readResolve();
            HORIZONTAL_ARRANGEMENT_CLASS_NAME = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
            BACK_PRESSED_EVENT = (SimpleSymbol)new SimpleSymbol("BackPressed").readResolve();
            ONLINE_BACK_PRESSED_SYMBOL = (SimpleSymbol)new SimpleSymbol("Online$BackPressed").readResolve();
            INITIALIZE_EVENT = (SimpleSymbol)new SimpleSymbol("Initialize").readResolve();
            ONLINE_INITIALIZE_SYMBOL = (SimpleSymbol)new SimpleSymbol("Online$Initialize").readResolve();
            FACEBOOK_INTERSTITIAL1_NAME = (SimpleSymbol)new SimpleSymbol("Facebook_Interstitial1").readResolve();
            FACEBOOK_BANNER2_NAME = (SimpleSymbol)new SimpleSymbol("Facebook_Banner2").readResolve();
            LOAD_AD_METHOD = (SimpleSymbol)new SimpleSymbol("LoadAd").readResolve();
            FACEBOOK_BANNER1_NAME = (SimpleSymbol)new SimpleSymbol("Facebook_Banner1").readResolve();
            TITLE_VISIBLE_PROP = (SimpleSymbol)new SimpleSymbol("TitleVisible").readResolve();
            TITLE_PROP = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
            SHOW_STATUS_BAR_PROP = (SimpleSymbol)new SimpleSymbol("ShowStatusBar").readResolve();
            TYPE_BOOLEAN = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
            SHOW_OPTIONS_MENU_PROP = (SimpleSymbol)new SimpleSymbol("ShowOptionsMenu").readResolve();
            RECEIVE_SHARED_TEXT_PROP = (SimpleSymbol)new SimpleSymbol("ReceiveSharedText").readResolve();
            MIN_SDK_VALUE = IntNum.make(21);
            MIN_SDK_PROP = (SimpleSymbol)new SimpleSymbol("MinSdk").readResolve();
            BACKGROUND_COLOR_VALUE = IntNum.make(new int[] { -11751600, 0 });
            BACKGROUND_COLOR_PROP = (SimpleSymbol)new SimpleSymbol("BackgroundColor").readResolve();
            APP_NAME_PROP = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
            TYPE_TEXT = (SimpleSymbol)new SimpleSymbol("text").readResolve();
            APP_ID_PROP = (SimpleSymbol)new SimpleSymbol("AppId").readResolve();
            TYPE_NUMBER = (SimpleSymbol)new SimpleSymbol("number").readResolve();
            ALIGN_HORIZONTAL_VALUE = IntNum.make(3);
            ALIGN_HORIZONTAL_PROP = (SimpleSymbol)new SimpleSymbol("AlignHorizontal").readResolve();
            NULL_VALUE = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
            GET_MESSAGE = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
            FORM_NAME = (SimpleSymbol)new SimpleSymbol("Online").readResolve();
        }
        catch (final Throwable throwable) {
            // A throwable here escapes the static initializer, so the class fails to initialize.
            throw rethrow(throwable);
        }
    }
}
