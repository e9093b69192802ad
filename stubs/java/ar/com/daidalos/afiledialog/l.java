package ar.com.daidalos.afiledialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the file dialog library, which no registry serves: lists the folders and files of a
 * folder, starting at external storage. A folder opens and ".." goes up; in file mode a touched file is
 * chosen, in folder mode the button chooses the folder shown. Each choice goes to every listener.
 */
public class l extends Dialog implements AdapterView.OnItemClickListener, View.OnClickListener
{
	private final List<n> listeners = new ArrayList<n>();
	private final ArrayAdapter<String> adapter;
	private final Button choose;
	private boolean folderMode;
	private File folder;

	public l(Context context)
	{
		super(context);
		choose = new Button(context);
		choose.setId(android.R.id.button1);
		choose.setText("Choose this folder");
		choose.setVisibility(View.GONE);
		choose.setOnClickListener(this);
		adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
		ListView list = new ListView(context);
		list.setId(android.R.id.list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(choose);
		layout.addView(list);
		setContentView(layout);
		open(Environment.getExternalStorageDirectory());
	}

	/** Folder mode, or file mode. */
	public void a(boolean folderMode)
	{
		this.folderMode = folderMode;
		choose.setVisibility(folderMode ? View.VISIBLE : View.GONE);
	}

	public void a(n listener)
	{
		listeners.add(listener);
	}

	private void open(File folder)
	{
		this.folder = folder;
		adapter.clear();
		adapter.add("..");
		String[] names = folder.list();
		if (names != null) {
			Arrays.sort(names);
			for (String name : names) {
				adapter.add(new File(folder, name).isDirectory() ? name + "/" : name);
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		String name = adapter.getItem(position);
		File file = name.equals("..") ? folder.getParentFile() : new File(folder, name);
		if (file == null) {
			return;
		}
		if (file.isDirectory()) {
			open(file);
		} else if (!folderMode) {
			for (n listener : listeners) {
				listener.a(this, file);
			}
		}
	}

	@Override
	public void onClick(View view)
	{
		for (n listener : listeners) {
			listener.a(this, folder);
		}
	}
}
