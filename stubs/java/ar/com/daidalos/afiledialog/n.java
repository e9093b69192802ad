package ar.com.daidalos.afiledialog;

import android.app.Dialog;
import java.io.File;

/**
 * Stand-in for the file dialog library, which no registry serves: what a dialog hands its choice to.
 */
public interface n
{
	/** A file, or in folder mode a folder, was chosen. */
	void a(Dialog source, File file);

	/** A file was named in the folder. The stand-in never names one. */
	void a(Dialog source, File file, String path);
}
