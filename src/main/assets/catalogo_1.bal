{"views":[
{"name":"label2","type":"Label","parent":"","left":10,"top":5,"width":200,"height":50,"textColor":"#FF212121","textSize":14,"text":""},
{"name":"label3","type":"Label","parent":"","left":220,"top":5,"width":90,"height":50,"textColor":"#FF212121","textSize":15,"text":"","gravity":"right"}
]}
