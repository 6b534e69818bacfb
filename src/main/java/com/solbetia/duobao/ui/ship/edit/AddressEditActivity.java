/*
 * Hosts the address editing form in contentContainer and guards against leaving it with unsaved
 * changes. onCreate builds a child Dagger graph with AddressEditActivityModule and injects
 * statAgent, which onResume and onPause use for page tracking. After the views are bound,
 * showFragment places an AddressEditFragment_ in the container. navigateBack asks the current
 * fragment whether its form changed and shows a confirmation dialog before finishing.
 */
package com.solbetia.duobao.ui.ship.edit;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.widget.FrameLayout;

import com.solbetia.duobao.MyApplicationLike;
import com.solbetia.duobao.R;
import com.solbetia.duobao.beans.address.ShipAddressResponse;
import com.solbetia.duobao.components.stat.UmAgent;
import com.solbetia.duobao.ui.base.AlertDialogHelper;
import com.solbetia.duobao.ui.base.BaseActivity;

import dagger.ObjectGraph;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_address_edit)
public class AddressEditActivity extends BaseActivity {

    @Inject
    UmAgent statAgent;

    private ObjectGraph objectGraph;

    @ViewById
    FrameLayout contentContainer;

    /**
     * Set from the launching intent's extra of the same name; no method shown in this class reads
     * these extra fields.
     */
    @Extra
    public boolean isDefault;

    @Extra
    public int sourceType;

    @Extra
    public boolean needConfirm;

    @Extra
    public boolean fromCart;

    @Extra
    public int addressKind;

    @Extra
    ShipAddressResponse.Data address;

    /**
     * Returns null until setUpGraph has run in onCreate.
     */
    public ObjectGraph getObjectGraph() {
        return objectGraph;
    }

    void setUpGraph() {
        // plus extends the application graph with this activity's module, and inject fills
        // statAgent through the activity's inject adapter; this has to happen before onResume,
        // which calls statAgent.
        objectGraph = MyApplicationLike.getInstance().getObjectGraph().plus(new AddressEditActivityModule());
        objectGraph.inject(this);
    }

    private Fragment currentFragment;

    @AfterViews
    public void showFragment() {
        currentFragment = AddressEditFragment_.builder()
                .build();
        // replace removes any fragment already in content_container; commit is asynchronous, so
        // the fragment is attached on a later main-thread pass.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_container, currentFragment)
                .commit();
    }

    void showExitConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.abort_confirm));
        builder.setMessage(getString(R.string.all_changes_lost));
        builder.setPositiveButton(getString(R.string.btn_quit), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activityHelper.finishWithBackTransition(AddressEditActivity.this);
            }
        });
        // A null listener means Cancel only dismisses the dialog, and the user stays on the form.
        builder.setNegativeButton(getString(R.string.btn_cancel), null);
        AlertDialog dialog = builder.create();
        AlertDialogHelper.tintButtons(dialog, AddressEditActivity.this);
        dialog.show();
    }

    @Override
    public void navigateBack() {
        // Ask for confirmation before leaving when the current form has unsaved changes.
        if (currentFragment instanceof AddressEditFragment) {
            if (((AddressEditFragment) currentFragment).isFormChanged()) {
                showExitConfirmDialog();
                return;
            }
        } else if (currentFragment instanceof AddressAbroadEditFragment) {
            if (((AddressAbroadEditFragment) currentFragment).hasChanges()) {
                showExitConfirmDialog();
                return;
            }
        }
        // Reached when the fragment reports no changes or is neither of the two form types.
        activityHelper.finishWithBackTransition(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpGraph();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_empty, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Uses the same page name as onResume, so each tracking start has a matching end.
        statAgent.endPageTracking(this, "AddressEditActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        statAgent.startPageTracking(this, "AddressEditActivity");
    }
}
