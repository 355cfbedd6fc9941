/*
 * Runs the game activity. On creation it calls a device identifier check, builds a full-screen
 * layout around a GestMoteurs view, and starts a background thread that asks that view to redraw
 * about NB_IMAGES_SEC times a second. Key and touch input go straight to the same view. The static
 * quitter flag is how the loop is told to end the whole process.
 */
package com.zalveza.hypter.full;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;

import moteurs.GestMoteurs;

public class Hypter extends Activity implements Runnable
{
	private static final String 	IMEI = "";

	private GestMoteurs 		gestMoteurs;
	public static	int 		NB_IMAGES_SEC = 20;
	/**
	 * Fixed when the class loads: 1000/20 = 50 ms between redraws. Assigning NB_IMAGES_SEC later
	 * does not change it.
	 */
	private static final int 	TIMER_GAME = 1000/NB_IMAGES_SEC;		//	Temporisation entre les rafraichissements du jeu
	
	/**
	 * Read by the refresh thread on each pass. Once it is true, the loop ends and run calls
	 * System.exit(0).
	 */
	public static 	boolean 	quitter = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		checkImei();
		
		this.gestMoteurs = new GestMoteurs(this);
		// Window feature requests must come before setContentView, so this call has to stay ahead
		// of it.
		setFullscreen();
		RelativeLayout conteneur = new RelativeLayout(this);
		conteneur.addView(gestMoteurs);
		setContentView(conteneur);
		
		// The refresh thread starts only after the view is attached, since run uses gestMoteurs at
		// once.
		new Thread(this).start();
	}
	private void checkImei()
    {
        TelephonyManager telManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        String IMEI_TERMINAL = telManager.getDeviceId();

        if ((!Hypter.IMEI.equals("")) && (!IMEI_TERMINAL.equals("")))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("Error");
            builder.setMessage("Invalid IMEI");
            builder.setCancelable(false);
            // The only button dismisses the dialog and then throws an Error from the click handler
            // on the UI thread.
            builder.setPositiveButton("Oki", new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int id)
                {
                    dialog.dismiss();
                    throw new Error("Invalid IMEI");
                }
            });

            builder.create().show();
        }
    }
	public void setFullscreen(){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
	}

	@Override
    public void run() {	
        while(!quitter && !isDestroyed()) {		//	une activite detruite (recreee a une rotation) arrete son rafraichissement
            try {
                // postInvalidate can be called off the UI thread; it schedules a redraw of
                // gestMoteurs there.
                this.gestMoteurs.postInvalidate();
                Thread.sleep(TIMER_GAME);
            } catch ( InterruptedException ie ) {}
        }
        // A destroyed activity only stops its own loop; the process exits only when quitter was
        // set.
        if (quitter) {
            System.exit(0);
        }
    }
	
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		return this.gestMoteurs.onKeyDown(pKeyCode, pEvent);
	}
	@Override
	public boolean onKeyUp(int pKeyCode, KeyEvent pEvent) {
		return this.gestMoteurs.onKeyUp(pKeyCode, pEvent);
	}
	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {	
		return this.gestMoteurs.onTouchEvent(pEvent);
	}
}
