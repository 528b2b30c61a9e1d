/*
 * Runs the MIDlet lifecycle: startup is passed to a new thread, one static canvas is created and
 * shown, a pause is forwarded to that canvas, and destruction clears both static references.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class CMIDlet extends MIDlet {
    public static k canvas;
    public static CMIDlet instance;
    
    public CMIDlet() {
        instance = this;
    }
    
    public void startApp() {
        new Thread(new zyax(this)).start();
    }
    
    public void pauseApp() {
        canvas.hideNotify();
    }
    
    public void destroyApp(boolean unconditional) {        
       instance.notifyDestroyed();
       // Clearing the statics lets a later start build a fresh canvas.
       instance = null;
       canvas = null;
    }
     
    public void startApp0123456789() {
       // Reuses the canvas on a later start, so only the first call creates it.
       if(canvas == null) {
           canvas = new k();
       }
       Display.getDisplay(instance).setCurrent(canvas);
    }
    
    public void pauseApp0123456789() {
        pauseApp();
    }

    public void destroyApp0123456789(boolean unconditional) {
        destroyApp(unconditional);
    }
}
