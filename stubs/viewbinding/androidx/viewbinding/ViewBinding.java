// Stand-in for androidx.viewbinding, which no registry here serves: the one method that the
// generated-style binding classes of the SDK implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
