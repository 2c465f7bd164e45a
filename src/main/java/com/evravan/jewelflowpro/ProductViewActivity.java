package com.evravan.jewelflowpro;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evravan.jewelflowpro.fragment.SubProductFragment;

/** The products of one category: its name as the title, over the product screen. */
public class ProductViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("cat_name"));
        // On recreation the restored fragment stays; replacing it again would lose its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SubProductFragment())
                    .commit();
        }
    }
}
