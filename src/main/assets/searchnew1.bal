# Layout searchnew1, loaded by tempsearch (full-text search). No designer script.
Panel|paneltool|-|0|0|360|100
EditText|txtsearch|paneltool|5|5|230|45
Label|lbsearch|paneltool|240|5|115|45|Search
Label|lbcount|paneltool|5|55|100|40|0
Label|lbfont|paneltool|110|55|245|40|Fonts
ListView|lvresult|-|0|100|360|200
CustomListView|clv2|-|0|300|360|340
