/*
 * Loads and hands out the game's drawing resources through static state: two Fonte objects built
 * from font assets, four HUD bitmaps, and a table mapping image path strings to drawable resource
 * ids. init must run first, because it stores the Context that getBitmap and both getImage
 * overloads read, and it fills the fields and table they use. getHud then picks one of the
 * preloaded HUD bitmaps from Parametrage.hud. getImage(String) translates a path through the table
 * and decodes a fresh bitmap on each call.
 */
package consts;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;

import com.zalveza.hypter.full.R;

import j2me.Image;

import java.util.HashMap;

import utils.Fonte;
import utils.Parametrage;

/**
 * All members are static, so every caller shares one set of fonts, HUD bitmaps and lookup table
 * for the whole process.
 */
public class Ressources
{
	/* Fontes */
	private static final String PATH_FONTE_PETITE = "fonts/impact.ttf";
	/**
	 * Size and colour passed with the impact.ttf typeface when init builds FONTE_PETITE; the
	 * GRANDE constants below play the same role for FONTE_GRANDE.
	 */
	public static final int TAILLE_FONTE_PETITE = 18;
	public static final int COULEUR_FONTE_PETITE = Color.YELLOW;
	private static final String PATH_FONTE_GRANDE = "fonts/neuropol.ttf";
	public static final int TAILLE_FONTE_GRANDE = 24;
	public static final int COULEUR_FONTE_GRANDE = Color.BLUE;
	
	/* Hud */
	private static Bitmap IMG_HUD_MANCHE;
	/**
	 * The HUD bitmaps are decoded once in init and then returned as shared instances by getHud;
	 * they stay null until init has run.
	 */
	private static Bitmap IMG_HUD_LEVIERS;
	private static Bitmap IMG_HUD_FLECHES;
	private static Bitmap IMG_HUD_PAD_PHYSIQUE;
	
	/**
	 * Set by init; until then getBitmap and getImage throw a NullPointerException when they call
	 * getResources on it.
	 */
	public static Context contexte = null;
	
	/**
	 * Keys are matched exactly, including any leading slash, so "/air1.png" and "air1.png" are
	 * different keys.
	 */
	private static final HashMap<String, Integer> TABLE_CORRESPONDANCE = new HashMap<String, Integer>();
	/**
	 * Both fonts stay null until init runs, so code reading them earlier gets null.
	 */
	public static Fonte FONTE_GRANDE = null;
	public static Fonte FONTE_PETITE = null;
	
	/**
	 * Must be called before any other method here, with a Context whose assets hold both font
	 * files and whose resources hold the listed drawables. Calling it again replaces the context,
	 * rebuilds the fonts and HUD bitmaps, and re-puts the same keys, so the table keeps its size.
	 */
	public static void init(Context pContext) {
		contexte = pContext;
		// The font paths are relative to the asset folder, not to the drawable resources used for
		// images.
		AssetManager lAssets = contexte.getAssets();
		FONTE_PETITE = new Fonte(Typeface.createFromAsset(lAssets, PATH_FONTE_PETITE), TAILLE_FONTE_PETITE, COULEUR_FONTE_PETITE);
		FONTE_GRANDE = new Fonte(Typeface.createFromAsset(lAssets, PATH_FONTE_GRANDE), TAILLE_FONTE_GRANDE, COULEUR_FONTE_GRANDE);
		
		// These calls go through getBitmap, which reads contexte, so the assignment of contexte
		// above has to come first.
		IMG_HUD_MANCHE = getBitmap(R.drawable.hud_manche);
		IMG_HUD_LEVIERS = getBitmap(R.drawable.hud_leviers);
		IMG_HUD_FLECHES = getBitmap(R.drawable.hud_pad);
		IMG_HUD_PAD_PHYSIQUE = getBitmap(R.drawable.hud_pad_physique);
		
		
		// Entries from here through "/grille.png" use keys that start with a slash;
		// getImage(String) resolves them only when given that exact form.
		TABLE_CORRESPONDANCE.put("/air1.png", R.drawable.air1);
		TABLE_CORRESPONDANCE.put("/air2.png", R.drawable.air2);
		TABLE_CORRESPONDANCE.put("/at1.png", R.drawable.at1);
		TABLE_CORRESPONDANCE.put("/at2.png", R.drawable.at2);
		TABLE_CORRESPONDANCE.put("/at4.png", R.drawable.at4);
		TABLE_CORRESPONDANCE.put("/backgroundprincipal.png", R.drawable.backgroundprincipal);
		TABLE_CORRESPONDANCE.put("/backgroundsecondaire.png", R.drawable.backgroundsecondaire);
		TABLE_CORRESPONDANCE.put("/bai.png", R.drawable.bai);
		TABLE_CORRESPONDANCE.put("/bar3.png", R.drawable.bar3);
		TABLE_CORRESPONDANCE.put("/barb.png", R.drawable.barb);
		TABLE_CORRESPONDANCE.put("/bas.png", R.drawable.bas);
		TABLE_CORRESPONDANCE.put("/boi.png", R.drawable.boi);
		TABLE_CORRESPONDANCE.put("/bou.png", R.drawable.bou);
		TABLE_CORRESPONDANCE.put("/boum.png", R.drawable.boum);
		TABLE_CORRESPONDANCE.put("/br.png", R.drawable.br);
		TABLE_CORRESPONDANCE.put("/c.png", R.drawable.c);
		TABLE_CORRESPONDANCE.put("/can.png", R.drawable.can);
		TABLE_CORRESPONDANCE.put("/cor.png", R.drawable.cor);
		TABLE_CORRESPONDANCE.put("/cor2.png", R.drawable.cor2);
		TABLE_CORRESPONDANCE.put("/cor3.png", R.drawable.cor3);
		TABLE_CORRESPONDANCE.put("/cor4.png", R.drawable.cor4);
		TABLE_CORRESPONDANCE.put("/cub.png", R.drawable.cub);
		TABLE_CORRESPONDANCE.put("/deselect.png", R.drawable.deselect);
		TABLE_CORRESPONDANCE.put("/dia.png", R.drawable.dia);
		TABLE_CORRESPONDANCE.put("/dou.png", R.drawable.dou);
		TABLE_CORRESPONDANCE.put("/dra.png", R.drawable.dra);
		TABLE_CORRESPONDANCE.put("/e2.png", R.drawable.e2);
		TABLE_CORRESPONDANCE.put("/eau.png", R.drawable.eau);
		TABLE_CORRESPONDANCE.put("/ecl.png", R.drawable.ecl);
		TABLE_CORRESPONDANCE.put("/epo.png", R.drawable.epo);
		TABLE_CORRESPONDANCE.put("/feu.png", R.drawable.feu);
		TABLE_CORRESPONDANCE.put("/fla.png", R.drawable.fla);
		TABLE_CORRESPONDANCE.put("/fle2.png", R.drawable.fle2);
		TABLE_CORRESPONDANCE.put("/fle3.png", R.drawable.fle3);
		TABLE_CORRESPONDANCE.put("/fle4.png", R.drawable.fle4);
		TABLE_CORRESPONDANCE.put("/fle5.png", R.drawable.fle5);
		TABLE_CORRESPONDANCE.put("/fum.png", R.drawable.fum);
		TABLE_CORRESPONDANCE.put("/g.png", R.drawable.g);
		TABLE_CORRESPONDANCE.put("/gou.png", R.drawable.gou);
		TABLE_CORRESPONDANCE.put("/gout.png", R.drawable.gout);
		TABLE_CORRESPONDANCE.put("/h.png", R.drawable.h);
		TABLE_CORRESPONDANCE.put("/i1.png", R.drawable.i1);
		TABLE_CORRESPONDANCE.put("/i2.png", R.drawable.i2);
		TABLE_CORRESPONDANCE.put("/icon.png", R.drawable.icon);
		TABLE_CORRESPONDANCE.put("/icones.png", R.drawable.icones);
		TABLE_CORRESPONDANCE.put("/i3.png", R.drawable.i3);
		TABLE_CORRESPONDANCE.put("/jam.png", R.drawable.jam);
		TABLE_CORRESPONDANCE.put("/kiw.png", R.drawable.kiw);
		TABLE_CORRESPONDANCE.put("/logo.png", R.drawable.logo);
		TABLE_CORRESPONDANCE.put("/m.png", R.drawable.m);
		TABLE_CORRESPONDANCE.put("/mai.png", R.drawable.mai);
		TABLE_CORRESPONDANCE.put("/mai2.png", R.drawable.mai2);
		TABLE_CORRESPONDANCE.put("/mai3.png", R.drawable.mai3);
		TABLE_CORRESPONDANCE.put("/mec.png", R.drawable.mec);
		TABLE_CORRESPONDANCE.put("/mor.png", R.drawable.mor);
		TABLE_CORRESPONDANCE.put("/n.png", R.drawable.n);
		TABLE_CORRESPONDANCE.put("/nap1.png", R.drawable.nap1);
		TABLE_CORRESPONDANCE.put("/nap2.png", R.drawable.nap2);
		TABLE_CORRESPONDANCE.put("/nap3.png", R.drawable.nap3);
		TABLE_CORRESPONDANCE.put("/o4.png", R.drawable.o4);
		TABLE_CORRESPONDANCE.put("/o9.png", R.drawable.o9);
		TABLE_CORRESPONDANCE.put("/ora.png", R.drawable.ora);
		TABLE_CORRESPONDANCE.put("/pil.png", R.drawable.pil);
		TABLE_CORRESPONDANCE.put("/poi.png", R.drawable.poi);
		TABLE_CORRESPONDANCE.put("/poiv.png", R.drawable.poiv);
		TABLE_CORRESPONDANCE.put("/pom.png", R.drawable.pom);
		TABLE_CORRESPONDANCE.put("/pre.png", R.drawable.pre);
		TABLE_CORRESPONDANCE.put("/pre2.png", R.drawable.pre2);
		TABLE_CORRESPONDANCE.put("/pre3.png", R.drawable.pre3);
		TABLE_CORRESPONDANCE.put("/rid.png", R.drawable.rid);
		TABLE_CORRESPONDANCE.put("/rou.png", R.drawable.rou);
		TABLE_CORRESPONDANCE.put("/roug.png", R.drawable.roug);
		TABLE_CORRESPONDANCE.put("/sc.png", R.drawable.sc);
		TABLE_CORRESPONDANCE.put("/sel.png", R.drawable.sel);
		TABLE_CORRESPONDANCE.put("/select.png", R.drawable.select);
		TABLE_CORRESPONDANCE.put("/sha1.png", R.drawable.sha1);
		TABLE_CORRESPONDANCE.put("/sha2.png", R.drawable.sha2);
		TABLE_CORRESPONDANCE.put("/sou.png", R.drawable.sou);
		TABLE_CORRESPONDANCE.put("/sou2.png", R.drawable.sou2);
		TABLE_CORRESPONDANCE.put("/suc.png", R.drawable.suc);
		TABLE_CORRESPONDANCE.put("/tap.png", R.drawable.tap);
		TABLE_CORRESPONDANCE.put("/tas.png", R.drawable.tas);
		TABLE_CORRESPONDANCE.put("/ten.png", R.drawable.ten);
		TABLE_CORRESPONDANCE.put("/ten2.png", R.drawable.ten2);
		TABLE_CORRESPONDANCE.put("/tet.png", R.drawable.tet);
		TABLE_CORRESPONDANCE.put("/toa.png", R.drawable.toa);
		TABLE_CORRESPONDANCE.put("/venb.png", R.drawable.venb);
		TABLE_CORRESPONDANCE.put("/vend.png", R.drawable.vend);
		TABLE_CORRESPONDANCE.put("/veng.png", R.drawable.veng);
		TABLE_CORRESPONDANCE.put("/venh.png", R.drawable.venh);
		TABLE_CORRESPONDANCE.put("/vert.png", R.drawable.vert);
		TABLE_CORRESPONDANCE.put("/w.png", R.drawable.w);
		TABLE_CORRESPONDANCE.put("/wag1.png", R.drawable.wag1);
		TABLE_CORRESPONDANCE.put("/wag2.png", R.drawable.wag2);
		TABLE_CORRESPONDANCE.put("/wag3.png", R.drawable.wag3);
		TABLE_CORRESPONDANCE.put("/z.png", R.drawable.z);
		TABLE_CORRESPONDANCE.put("/zep.png", R.drawable.zep);
		TABLE_CORRESPONDANCE.put("/zep2.png", R.drawable.zep2);
		TABLE_CORRESPONDANCE.put("/zepb.png", R.drawable.zepb);
		TABLE_CORRESPONDANCE.put("/ha.png", R.drawable.ha);
		
		TABLE_CORRESPONDANCE.put("/gouttiere.png", R.drawable.gouttiere);
		TABLE_CORRESPONDANCE.put("/etagere.png", R.drawable.etagere);
		TABLE_CORRESPONDANCE.put("/planche.png", R.drawable.planche);
		TABLE_CORRESPONDANCE.put("/planche2.png", R.drawable.planche2);
		TABLE_CORRESPONDANCE.put("/planche3.png", R.drawable.planche3);
		TABLE_CORRESPONDANCE.put("/grille.png", R.drawable.grille);
		
		
		// This group has no leading slash, so getImage("/gre_b.png") misses and returns null while
		// getImage("gre_b.png") finds the resource.
		TABLE_CORRESPONDANCE.put("gre_b.png", R.drawable.gre_b);
		TABLE_CORRESPONDANCE.put("gre_f.png", R.drawable.gre_f);
		TABLE_CORRESPONDANCE.put("gre2_b.png", R.drawable.gre2_b);
		TABLE_CORRESPONDANCE.put("gre2_f.png", R.drawable.gre2_f);
		TABLE_CORRESPONDANCE.put("cha_b.png", R.drawable.cha_b);
		TABLE_CORRESPONDANCE.put("cha_f.png", R.drawable.cha_f);
		TABLE_CORRESPONDANCE.put("cha2_b.png", R.drawable.cha2_b);
		TABLE_CORRESPONDANCE.put("cha2_f.png", R.drawable.cha2_f);
		TABLE_CORRESPONDANCE.put("cui_b.png", R.drawable.cui_b);
		TABLE_CORRESPONDANCE.put("cui_f.png", R.drawable.cui_f);
		TABLE_CORRESPONDANCE.put("jar_b.png", R.drawable.jar_b);
		TABLE_CORRESPONDANCE.put("jar_f.png", R.drawable.jar_f);
		TABLE_CORRESPONDANCE.put("jar2_b.png", R.drawable.jar2_b);
		TABLE_CORRESPONDANCE.put("jar2_f.png", R.drawable.jar2_f);
		TABLE_CORRESPONDANCE.put("jar3_b.png", R.drawable.jar3_b);
		TABLE_CORRESPONDANCE.put("jar3_f.png", R.drawable.jar3_f);
		TABLE_CORRESPONDANCE.put("sdb_b.png", R.drawable.sdb_b);
		TABLE_CORRESPONDANCE.put("sdb_f.png", R.drawable.sdb_f);
		TABLE_CORRESPONDANCE.put("sej_b.png", R.drawable.sej_b);
		TABLE_CORRESPONDANCE.put("sej_f.png", R.drawable.sej_f);
	}
	
	/**
	 * Decodes the resource on every call with no caching, so two calls with the same id produce
	 * two separate bitmaps; BitmapFactory.decodeResource returns null when the data cannot be
	 * decoded.
	 */
	public static final Bitmap getBitmap(int pID) {
		return BitmapFactory.decodeResource(contexte.getResources(), pID);
	}
	
	/**
	 * Wraps a freshly decoded bitmap in the Image type, so the same id requested twice gives two
	 * distinct Image objects.
	 */
	public static Image getImage(int pId) {
		return new Image(getBitmap(pId));
	}
	
	/**
	 * Returns null when the path is not a key of the table, for example "/inconnu.png" or a key
	 * given without its expected slash; otherwise it decodes the mapped drawable anew, the same
	 * way getImage(int) does.
	 */
	public static Image getImage(String pImage) {
		Integer lIdRes = TABLE_CORRESPONDANCE.get(pImage);
		return lIdRes == null ? null : new Image(BitmapFactory.decodeResource(Ressources.contexte.getResources(), lIdRes));
	}
	
	public static Bitmap getHud() {
		Bitmap lResultat = null;
		// Parametrage.hud is read at call time, so a change to that setting takes effect on the
		// next call without reloading anything.
		switch(Parametrage.hud) {
		case Parametrage.HUD_MANCHE:
			lResultat = IMG_HUD_MANCHE;
			break;
		case Parametrage.HUD_LEVIERS:
			lResultat = IMG_HUD_LEVIERS;
			break;
		case Parametrage.HUD_FLECHES:
			lResultat = IMG_HUD_FLECHES;
			break;
		case Parametrage.HUD_PAD_PHYSIQUE:
			lResultat = IMG_HUD_PAD_PHYSIQUE;
			break;
		// Any hud value outside the four constants yields null, so callers have to handle a
		// missing HUD image; null also comes back for a valid value if init has not run.
		default:
			lResultat = null;
			break;
		}
		return lResultat;
	}
	
	
}
