/*
 * Sends canvas clicks to the current Drawable scene and closes it when it no longer takes the
 * click. The static activeScene is set while a scene paints and cleared on release.
 */
package calc.model;

import calc.app.items.Drawable;

import java.awt.Graphics;

public class CanvasController {
	private Drawable scene;
	private static Drawable activeScene; 

	public static Drawable getActiveScene(){ return activeScene;}
	/**
	 * When processClick returns false, the click finishes the scene and releases it.
	 */
	public void handleClick(int x, int y) {
		if(scene!=null)
			if(!scene.processClick(x, y))
					forwardClick(x, y);
	}

	public void forwardClick(int x, int y){
		if(scene!=null)
			scene.finish(x, y);
		releaseScene();
	}

	public void releaseScene(){
		if(scene!=null)
			scene.release();
		activeScene = null;
		scene = null;
	}
	
	/**
	 * Painting marks this scene as the shared active one.
	 */
	public void paintScene(Graphics g){
		if(scene!=null){
			activeScene = scene;
			scene.draw(g);
		}
	}

	public void setScene(Drawable scene){
		this.scene = scene;
	}
}
