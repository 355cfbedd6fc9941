/*
 * At application start, reads the display size and stores it in ConstantesTechniques so
 * SCREEN_HEIGHT holds the longer side and SCREEN_WIDTH the shorter, whatever the orientation.
 */
package com.zalveza.hypter.full;

import android.app.Application;

import consts.ConstantesTechniques;

public class Hypt extends Application
{
	public void onCreate()
	{
		super.onCreate();

		int largeur = getResources().getDisplayMetrics().widthPixels;
		int hauteur = getResources().getDisplayMetrics().heightPixels;
		if(hauteur>largeur) { // Portrait
			ConstantesTechniques.SCREEN_HEIGHT = hauteur;
			ConstantesTechniques.SCREEN_WIDTH = largeur;
		} else { // Paysage
			ConstantesTechniques.SCREEN_HEIGHT = largeur;
			ConstantesTechniques.SCREEN_WIDTH = hauteur;
		}
		
	}

}
