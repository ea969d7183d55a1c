/*
 * Builds the game table screen and keeps its score display in sync with the game view model. The
 * constructors inflate the right-handed table layout and then call init. init creates a block
 * container and a piece-options container, places them in placeholder groups of that layout, and
 * wires them to the drag container. It also registers four observers on the activity's lifecycle:
 * points, high score, the show-high-score flag and the table id. Each observer calls
 * updatePointView, which recomputes the whole score view from the current values.
 */
package ch.zenreren.blockbase.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import ch.zenreren.blockbase.R;
import ch.zenreren.blockbase.databinding.TableViewRighthandedBinding;
import ch.zenreren.blockbase.viewmodel.GameViewModel;
import ch.zenreren.puzzle.data.StaticDataCreator;
import ch.zenreren.puzzle.game.TableStatistic;
import ch.zenreren.puzzle.view.ScoreView;

public class TableView extends Hilt_TableView {

    private GameViewModel mViewModel;

    protected BlockContainer mBlockContainer;
    protected PieceOptionsContainer mPieceOptionsContainer;

    public BlockContainer getBlockContainer() {
        return mBlockContainer;
    }

    public PieceOptionsContainer getPieceOptionsContainer() {
        return mPieceOptionsContainer;
    }

    public ScoreView getScoreView() {
        return findViewById(R.id.scoreView);
    }

    public TableView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Inflation must happen before init, because init finds scoreView, blockContainer,
        // previewContainer and dragContainer by id.
        TableViewRighthandedBinding.inflate(LayoutInflater.from(context), this, true);
        init(context);
    }

    public TableView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        TableViewRighthandedBinding.inflate(LayoutInflater.from(context), this, true);
        init(context);
    }

    protected void init(Context context) {

        // The context must be a GameActivity; any other context fails this cast.
        mViewModel = ((GameActivity) context).getViewModel();
        mBlockContainer = new BlockContainer(context);
        mPieceOptionsContainer = new PieceOptionsContainer(context);

        ScoreView scoreView = findViewById(R.id.scoreView);
        scoreView.setScoreImageRessource(R.drawable.ic_points_mask_24dp);

        LinearLayout.LayoutParams blockParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        blockParams.gravity = Gravity.CENTER;
        // WRAP_CONTENT with CENTER gravity lets the grid size itself and sit centred in its
        // placeholder.
        mBlockContainer.setLayoutParams(blockParams);

        ((ViewGroup) findViewById(R.id.blockContainer)).addView(mBlockContainer);
        ((ViewGroup) findViewById(R.id.previewContainer)).addView(mPieceOptionsContainer);

        ((DragContainer) findViewById(R.id.dragContainer))
                .setDragListener(mBlockContainer);
        // The drag container is also the touch listener for the piece previews, so the same view
        // handles touches on the previews and reports to the block container.
        mPieceOptionsContainer.setDragContainer(
                (View.OnTouchListener) findViewById(R.id.dragContainer));

        // Observing with the activity as lifecycle owner means LiveData removes these observers
        // when the activity is destroyed.
        mViewModel.getStatistic().getPoints()
                .observe(
                        (AppCompatActivity) getContext(),
                        integer -> updatePointView()
                );

        mViewModel.getStatistic().getHighScore()
                .observe(
                        (AppCompatActivity) getContext(),
                        aLong -> updatePointView()
                );

        mViewModel.getStatistic().getShowHighScore()
                .observe(
                        (AppCompatActivity) getContext(),
                        bool -> updatePointView()
                );

        mViewModel.getTableId()
                .observe((AppCompatActivity) getContext(), integer -> updatePointView());
    }

    protected void updatePointView() {

        // Without a view model, nothing is read and the score view stays unchanged.
        if(mViewModel == null) {
            return;
        }

        TableStatistic stats = mViewModel.getStatistic();
        ScoreView view = findViewById(R.id.scoreView);
        // Points must already hold a value, or toString on the null result throws.
        view.setScore(stats.getPoints().getValue().toString());
        if(stats.getShowHighScore().getValue()) {

            view.setHighScoreEnabled(true);
            // On the challenge table, high score colour follows challenge success. The score
            // counts as reached only when points strictly exceed the high score: 120 against 120
            // gives the not-reached colour, and 121 gives reached.
            if(mViewModel.getTableId().getValue() == StaticDataCreator.CHALLENGE_TABLE_ID) {

                view.setHighScoreColor(mViewModel.isChallengeSuccess() ?
                    R.color.colorScoreReached : R.color.colorScoreNotReached);
                view.setScoreColor(stats.getPoints().getValue() > stats.getHighScore().getValue() ?
                        R.color.colorScoreReached : R.color.colorScoreNotReached);
            }
            else {
                // Tables other than the challenge table always show both values in the reached
                // colour.
                view.setHighScoreColor(R.color.colorScoreReached);
                view.setScoreColor(R.color.colorScoreReached);
            }

            view.setHighScore(mViewModel.getStatistic().getHighScore().getValue().toString());
        }
        else {

            // With the high score hidden, the score returns to the reached colour and the high
            // score text is cleared with null.
            view.setScoreColor(R.color.colorScoreReached);
            view.setHighScoreEnabled(false);
            view.setHighScore(null);
        }
    }
}
