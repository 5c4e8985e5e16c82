package landavio.com.dsjdfrkv.page;

import androidx.fragment.app.Fragment;

/**
 * Page type of the pagers and of the main screen's pages.
 */
public class ChildFragment extends Fragment {
}
