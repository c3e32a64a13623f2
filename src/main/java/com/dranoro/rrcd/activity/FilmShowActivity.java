/*
 * Film detail screen. It takes the film id from the saved state or, on a fresh start, from the
 * launching Intent, then requests the video-info endpoint with that id. The response goes to
 * FilmShowCallback or FilmShowErrorCallback, both given this activity along with its
 * package-private view and text fields. bindViews runs before loadFilmDetail, so the views are
 * bound before any response can arrive. The close button finishes the screen.
 */
package com.dranoro.rrcd.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranoro.rrcd.R;
import com.dranoro.rrcd.api.ApiEndpoints;
import com.dranoro.rrcd.api.RrcdApiClient;

import org.lcsky.LoadingDialog;

import java.util.LinkedHashMap;

public class FilmShowActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Stored under the key "filmId" by onSaveInstanceState and read first from the saved state in
     * onCreate, so recreation keeps the same film.
     */
    private String filmId;
    TextView titleView;
    TextView infoView;
    ImageView posterView;
    Context context;
    String filmName;
    String filmIntro;
    String posterUrl;

    private ImageView closeButton;

    protected void bindViews() {
        this.titleView = (TextView) findViewById(R.id.film_title);
        this.infoView = (TextView) findViewById(R.id.film_info);
        this.posterView = (ImageView) findViewById(R.id.film_poster);
        this.closeButton = (ImageView) findViewById(R.id.film_detail_close);
    }

    protected void loadFilmDetail() {
        // The map has the single key id; a null filmId is put in as is.
        LinkedHashMap args = new LinkedHashMap();
        args.put("id", this.filmId);
        RrcdApiClient.getInstance().getJson(ApiEndpoints.getVideoInfoPath(), args, new FilmShowCallback(this), new FilmShowErrorCallback(this));
    }

    protected void setupListeners() {
        this.closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.film_detail_close:
                finish();
                return;
            default:
                return;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_film_detail);
        if (savedInstanceState != null) {
            this.filmId = savedInstanceState.getString("filmId");
        } else {
            this.filmId = getIntent().getStringExtra("filmId");
        }
        this.context = this;
        bindViews();
        loadFilmDetail();
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog still shown for this context, so none outlives the screen.
        LoadingDialog.dismiss(this.context);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads back.
        outState.putString("filmId", this.filmId);
    }
}
