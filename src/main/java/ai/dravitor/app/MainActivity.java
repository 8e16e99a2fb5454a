/*
 * Android activity whose behavior comes entirely from Capacitor's BridgeActivity; the class adds
 * no code of its own.
 */
package ai.dravitor.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
